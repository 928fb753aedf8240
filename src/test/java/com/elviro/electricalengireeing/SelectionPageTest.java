/*
 * Tests the menu screen SelectionPage and three of the screens it opens. The tests expect each
 * button to show a loaded full-screen ad before opening its screen, no ad object when offline,
 * taps to be ignored while paused, and Back to ask before closing. WVAOCalculatorTest reuses the
 * two static helpers.
 */
package com.elviro.electricalengireeing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectionPageTest {

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active NetworkInfo, ConnectionDetector.isConnectingToInternet returns false;
        // callers run this before setting up the activity under test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static String startedScreen(Activity activity) {
        // The intent is taken off the queue, so each call reports only a screen started since the
        // last call; if nothing was started, the chained call throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachButtonShowsTheAdThenOpensTheScreenItNames() {
        ActivityController<SelectionPage> controller = Robolectric.buildActivity(SelectionPage.class).setup();
        SelectionPage menu = controller.get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ad).getVisibility());

        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5};
        String[] labels = {"Electrical Calculator", "WVAO Calculator", "Electrical Formula",
                "Other Calculation", "Circuit Calculator"};
        Class<?>[] screens = {ElectricalCalculator.class, WVAOCalculator.class, ElectricalFormula.class,
                OtherCalculation.class, CircuitCalculator.class};
        for (int i = 0; i < buttons.length; i++) {
            Button button = menu.findViewById(buttons[i]);
            assertEquals(labels[i], button.getText().toString());
            // InterstitialAd.show() sets loaded to false, so a false isLoaded after the click
            // means the ad was shown.
            assertTrue(menu.mInterstitialAd.isLoaded());

            button.performClick();
            assertFalse("ad shown", menu.mInterstitialAd.isLoaded());
            assertEquals(screens[i].getName(), startedScreen(menu));
            // Only loadAd sets loaded back to true, and the next pass expects a loaded ad, so this
            // pause and resume must get a new ad loaded.
            controller.pause().resume();
        }
    }

    @Test
    public void otherScreensAreHeadedWithTheirNamesAndBackLeavesThem() {
        Class<?>[] screens = {ElectricalCalculator.class, OtherCalculation.class, CircuitCalculator.class};
        String[] names = {"Electrical Calculator", "Other Calculation", "Circuit Calculator"};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass turns the Class<?> into a Class of Activity, which setupActivity needs.
            Activity screen = Robolectric.setupActivity(screens[i].asSubclass(Activity.class));
            ViewGroup content = screen.findViewById(android.R.id.content);
            // The heading is expected to be the first child of the content frame.
            assertEquals(names[i], ((TextView) content.getChildAt(0)).getText().toString());
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void offlineATapOpensTheScreenAtOnce() {
        goOffline();
        SelectionPage menu = Robolectric.setupActivity(SelectionPage.class);
        // When offline, a null field, rather than an unloaded ad, marks the case.
        assertNull(menu.mInterstitialAd);

        menu.findViewById(R.id.btn3).performClick();
        assertEquals(ElectricalFormula.class.getName(), startedScreen(menu));
    }

    @Test
    public void tapsDoNothingBetweenPauseAndResume() {
        ActivityController<SelectionPage> controller = Robolectric.buildActivity(SelectionPage.class).setup();
        SelectionPage menu = controller.pause().get();
        menu.findViewById(R.id.btn1).performClick();
        // A click while paused should start nothing, so the queue of started intents stays empty.
        assertNull(shadowOf(menu).getNextStartedActivity());

        controller.resume();
        menu.findViewById(R.id.btn1).performClick();
        assertEquals(ElectricalCalculator.class.getName(), startedScreen(menu));
    }

    @Test
    public void backAsksBeforeClosing() {
        SelectionPage menu = Robolectric.setupActivity(SelectionPage.class);
        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the work posted by the dialog button run before the dialog's
        // state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
