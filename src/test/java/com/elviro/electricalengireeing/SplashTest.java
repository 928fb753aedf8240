/*
 * Checks that the splash screen starts nothing and stays open right after setup. Then
 * StartApp.waitForNextScreen idles the main looper until the splash finishes, and by then it
 * should have started SelectionPage and be finishing.
 */
package com.elviro.electricalengireeing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void opensTheMenuAfterTwoSecondsAndFinishes() throws Exception {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // peek leaves the queue as it is, so waitForNextScreen can still take the intent later.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        Intent next = StartApp.waitForNextScreen(splash);
        assertEquals(SelectionPage.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
