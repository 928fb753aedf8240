package com.elviro.electricalengireeing;

import android.app.Activity;
import android.os.Bundle;

/**
 * Menu screen that shows its heading; Back returns to the menu.
 */
public class ElectricalCalculator extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrical_calculator);
    }
}
