/*
 * Main menu whose five buttons each open a different calculator screen, sometimes after a
 * full-screen interstitial ad. A click stores the target code in MAINPOSITION and then either
 * shows a loaded interstitial or calls ContinueIntent at once. When the ad closes, its listener
 * calls ContinueIntent, which reads MAINPOSITION at that moment. onResume clears
 * interstitialCanceled and, when ads are enabled and cd reports a connection, builds and loads a
 * fresh interstitial. onPause drops the ad and sets the flag again. Back asks for confirmation
 * before closing the app's activities.
 */
package com.elviro.electricalengireeing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SelectionPage extends Activity {

    /**
     * Button-to-code mapping: btn1 is 1, btn2 is 5, btn3 is 3, btn4 is 4, btn5 is 2; the codes are
     * keys for ContinueIntent, not screen positions.
     */
    Button btn1, btn2, btn3, btn4, btn5;
    InterstitialAd mInterstitialAd;
    /**
     * Written by the last click and read by ContinueIntent, either at once or later when the
     * interstitial closes; its initial 0 matches no branch.
     */
    int MAINPOSITION;
    /**
     * True from onPause until the next onResume; while it is true, button clicks neither show an
     * ad nor navigate.
     */
    boolean interstitialCanceled;
    private ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_page);


        RelativeLayout ad = (RelativeLayout) findViewById(R.id.ad);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        String flag = getResources().getString(R.string.ADS_VISIBILITY);
        if (flag.equals("YES")) {
            ad.setVisibility(View.VISIBLE);
            AdRequest adRequestLoading = new AdRequest.Builder().build();
            mAdView.loadAd(adRequestLoading);
        } else {
            ad.getLayoutParams().height = 0;
        }


        btn1 = (Button)findViewById(R.id.btn1);
        btn2 = (Button)findViewById(R.id.btn2);
        btn3 = (Button)findViewById(R.id.btn3);
        btn4 = (Button)findViewById(R.id.btn4);
        btn5 = (Button)findViewById(R.id.btn5);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the ad check because the close listener runs later and needs this
                // value to know which screen to open.
                MAINPOSITION = 1;

                if (!interstitialCanceled) {// check the flag and show the interstitial ads
                    // With no ad object (ads off, no connection, or cleared by onPause) or an ad
                    // still loading, the user goes straight on without an ad.
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        ContinueIntent();
                    }
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 5 opens WVAOCalculator, so this second button does not map to code 2.
                MAINPOSITION = 5;

                if (!interstitialCanceled) {// check the flag and show the interstitial ads
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        ContinueIntent();
                    }
                }
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MAINPOSITION = 3;

                if (!interstitialCanceled) {// check the flag and show the interstitial ads
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        ContinueIntent();
                    }
                }
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MAINPOSITION = 4;

                if (!interstitialCanceled) {// check the flag and show the interstitial ads
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        ContinueIntent();
                    }
                }
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 opens CircuitCalculator.
                MAINPOSITION = 2;

                if (!interstitialCanceled) {// check the flag and show the interstitial ads
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        ContinueIntent();
                    }
                }
            }
        });
     }


    /**
     * Turns the stored code into the activity to start; any value outside 1 to 5, including the
     * initial 0, starts nothing.
     */
    private void ContinueIntent() {
        if(MAINPOSITION ==1) {
            Intent in = new Intent(SelectionPage.this, ElectricalCalculator.class);
            startActivity(in);
        }
        else if(MAINPOSITION ==2) {
            Intent in = new Intent(SelectionPage.this, CircuitCalculator.class);
            startActivity(in);
        }
        else if(MAINPOSITION ==3) {
            Intent in = new Intent(SelectionPage.this, ElectricalFormula.class);
            startActivity(in);
        }
        else if(MAINPOSITION ==4) {
            Intent in = new Intent(SelectionPage.this, OtherCalculation.class);
            startActivity(in);
        }
        else if(MAINPOSITION ==5) {
            Intent in = new Intent(SelectionPage.this, WVAOCalculator.class);
            startActivity(in);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables clicks once the screen is back in the foreground, before the new ad has
        // loaded.
        interstitialCanceled = false;
        String flag = getResources().getString(R.string.ADS_VISIBILITY);
        if (flag.equals("YES")) {
            CallNewInterstitial();
        }
    }

    private void CallNewInterstitial() {
        // When cd reports no connection, mInterstitialAd stays null, because it starts null and
        // onPause clears it, so clicks navigate directly.
        cd = new ConnectionDetector(this);

        // Check if Internet present
        if (!cd.isConnectingToInternet()) {
            return;
        }
        // A new ad object is built on every resume, so each return to the menu can show an ad
        // again.
        mInterstitialAd = new InterstitialAd(this);
        // Set the ad unit ID for the interstitial.
        mInterstitialAd.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));
        // Load ads into Interstitial Ads
        requestNewInterstitial();
        // Closing the ad is what moves the user on: for example btn3 sets code 3, the ad shows,
        // and on close ContinueIntent opens ElectricalFormula.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                ContinueIntent();
            }
        });
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        // Dropping the ad here and recreating it in onResume means an ad that has been shown is
        // never shown a second time.
        mInterstitialAd = null;
        interstitialCanceled = true; // block navigation until resumed
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.setTitle("Closing Application");
        builder.setMessage("Are you sure you want to close this application?");
        builder.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // finishAffinity finishes this activity together with the activities below it in
                // the task that share its affinity.
                finishAffinity();
            }
        });
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // "No" only dismisses the dialog and leaves the menu open.
                dialog.cancel();
            }
        });

        builder.show();
    }
}
