/*
 * Checks that the calculator, given any two of power, voltage, current and resistance, fills two
 * answer labels with the other two quantities. Further tests cover a second calculation on the
 * same screen and how Back behaves with and without a connection. The answer helper joins both
 * labels with a comma, so one string holds the whole result.
 */
package com.elviro.electricalengireeing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WVAOCalculatorTest {

    /**
     * The fields hold power, voltage, current and resistance, in that order, as the cases show.
     */
    private static final int[] FIELDS = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4};

    /** Types each non-null text into fields 1..4 in turn, taps Answer and returns both answers. */
    private static String answer(WVAOCalculator calculator, String... texts) {
        for (int i = 0; i < texts.length; i++) {
            // A null or missing text leaves the field as it was, so text typed in an earlier call
            // stays.
            if (texts[i] != null) {
                ((EditText) calculator.findViewById(FIELDS[i])).setText(texts[i]);
            }
        }
        calculator.findViewById(R.id.btnAnswer).performClick();
        return ((TextView) calculator.findViewById(R.id.txtAnswer)).getText() + ", "
                + ((TextView) calculator.findViewById(R.id.txtAnswer1)).getText();
    }

    @Test
    public void eachPairGivesTheOtherTwoQuantities() {
        String[][] cases = {
                {"100", "50", null, null, "Current : 2.0, Resistance : 25.0"},
                {"100", null, "2", null, "Voltage : 50.0, Resistance : 25.0"},
                {"100", null, null, "25", "Voltage : 50.0, Current : 2.0"},
                {null, "50", "2", null, "Power : 100.0, Resistance : 25.0"},
                {null, "50", null, "25", "Power : 100.0, Current : 2.0"},
                {null, null, "2", "25", "Power : 100.0, Voltage : 50.0"}};
        for (String[] c : cases) {
            WVAOCalculator calculator = Robolectric.setupActivity(WVAOCalculator.class);
            assertEquals(c[4], answer(calculator, c[0], c[1], c[2], c[3]));
        }
    }

    @Test
    public void secondCalculationUsesTheFieldsFilledNow() {
        WVAOCalculator calculator = Robolectric.setupActivity(WVAOCalculator.class);
        assertEquals("Current : 2.0, Resistance : 25.0", answer(calculator, "100", "50"));
        // The empty strings clear power and voltage, which leaves 4 A and 5 ohm: 4 × 4 × 5 = 80.0
        // W and 4 × 5 = 20.0 V.
        assertEquals("Power : 80.0, Voltage : 20.0", answer(calculator, "", "", "4", "5"));
        // A lone "." in the power field is expected to count as empty, so 50 V and 2 A give 50 × 2
        // = 100.0 W and 50 / 2 = 25.0 ohm.
        assertEquals("Power : 100.0, Resistance : 25.0", answer(calculator, ".", "50", "2", ""));
    }

    @Test
    public void backShowsTheAdThenReturnsToTheMenu() {
        WVAOCalculator calculator = Robolectric.setupActivity(WVAOCalculator.class);
        assertEquals(View.VISIBLE, calculator.findViewById(R.id.ad).getVisibility());
        assertTrue(calculator.mInterstitialAd.isLoaded());

        calculator.onBackPressed();
        // show() clears loaded, so false means the ad ran; its close is expected to lead back to
        // the menu.
        assertFalse("ad shown", calculator.mInterstitialAd.isLoaded());
        assertEquals(SelectionPage.class.getName(), SelectionPageTest.startedScreen(calculator));
    }

    @Test
    public void offlineBackReturnsAtOnceButNotWhilePaused() {
        SelectionPageTest.goOffline();
        ActivityController<WVAOCalculator> controller = Robolectric.buildActivity(WVAOCalculator.class).setup();
        WVAOCalculator calculator = controller.pause().get();
        assertNull(calculator.mInterstitialAd);
        calculator.onBackPressed();
        assertNull(shadowOf(calculator).getNextStartedActivity());

        controller.resume();
        // Offline, resuming should still leave no ad, so Back goes straight to the menu.
        assertNull(calculator.mInterstitialAd);
        calculator.onBackPressed();
        assertEquals(SelectionPage.class.getName(), SelectionPageTest.startedScreen(calculator));
    }
}
