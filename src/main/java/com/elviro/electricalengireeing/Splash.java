/*
 * Shows the splash layout and waits two seconds on a separate thread. It then opens SelectionPage
 * and finishes itself, so Back from the menu does not return here. Any exception during the wait
 * is caught and ignored.
 */
package com.elviro.electricalengireeing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Thread timer = new Thread() {
            public void run() {
                try {
                    sleep(2000);
                    Intent intent = new Intent(getBaseContext(), SelectionPage.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {

                }
            }
        };

        // start the thread
        timer.start();
    }
}
