/*
 * Power, voltage, current and resistance calculator: the user fills any two of four fields and the
 * button derives two of the other quantities. Each text watcher parses its field on every edit
 * into a string and a float. A field counts as filled only while its string is non-null. On a
 * click the first filled pair in a fixed order decides the formulas, and the two results go to
 * txtAnswer and txtAnswer1. Ad handling follows the menu's pattern: onResume loads a fresh
 * interstitial, Back shows it or returns at once, and closing the ad also returns through
 * ContinueIntent.
 */
package com.elviro.electricalengireeing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WVAOCalculator extends Activity {

    Button btnAnswer;
    EditText editText1, editText2, editText3, editText4;
    TextView txtAnswer, txtAnswer1;
    InterstitialAd mInterstitialAd;
    boolean interstitialCanceled;
    /**
     * Null until its field is first edited. A non-null value means the matching float holds the
     * number for the field's current text.
     */
    String strEdite1, strEdite2, strEdite3, strEdite4;
    /**
     * Each float keeps its last successful parse. A field that is empty or holds no number (such as
     * ".") has a null string, so it does not count as filled.
     */
    float floatStr1, floatStr2, floatStr3, floatStr4;
    /**
     * Results of the latest calculation; they are only written, never read back as input.
     */
    float floatAnswer, floatAnswer1;
    private ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wvaocalculator);
        // Lets the keyboard pan the window instead of resizing it, so the input fields stay in
        // view while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);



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


        btnAnswer =(Button) findViewById(R.id.btnAnswer);
        txtAnswer = (TextView) findViewById(R.id.txtAnswer);
        txtAnswer1 = (TextView) findViewById(R.id.txtAnswer1);
        // From the formulas in the click handler, field 1 is power, field 2 voltage, field 3
        // current and field 4 resistance.
        editText1 = (EditText) findViewById(R.id.editText1);
        editText2 = (EditText) findViewById(R.id.editText2);
        editText3  = (EditText) findViewById(R.id.editText3);
        editText4 = (EditText) findViewById(R.id.editText4);


        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A field left empty or holding no number gets a null string, so the branch tests
                // below do not count it as filled.
                strEdite1 = s.toString();

                try {
                    // Float.parseFloat also accepts forms such as "1e3", "NaN" and "Infinity", and
                    // it ignores surrounding whitespace, so those inputs count as filled.
                    floatStr1 = Float.parseFloat(strEdite1);
                } catch (NumberFormatException e) {
                    strEdite1 = null;
                }

            }
        });
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                strEdite2 = s.toString();
                try {
                    // Same rule as field 1: when parsing fails the float keeps its old value, but
                    // the null string keeps that value out of every branch.
                    floatStr2 = Float.parseFloat(strEdite2);
                } catch (NumberFormatException e) {
                    strEdite2 = null;
                }

            }
        });
        editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                strEdite3 = s.toString();
                try {
                    floatStr3 = Float.parseFloat(strEdite3);
                } catch (NumberFormatException e) {
                    strEdite3 = null;
                }

            }
        });
        editText4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                strEdite4 = s.toString();
                try {
                    floatStr4 = Float.parseFloat(strEdite4);
                } catch (NumberFormatException e) {
                    strEdite4 = null;
                }

            }
        });


        // With fewer than two parsed fields no branch runs, and both answer views keep whatever
        // they showed before.
        btnAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pairs are tried in fixed order and the first with both strings non-null wins.
                // With fields 1, 2 and 3 all filled, only (1,2) is used. Example: P=100, V=50
                // gives I=2, R=25.
                if(strEdite1!=null && strEdite2 !=null) {
                    // Float division by zero gives Infinity or NaN instead of throwing, so an
                    // entry of 0 shows those words in the answers.
                    floatAnswer = floatStr1 / floatStr2;
                    Log.d("Part11", ""+floatAnswer);
                    txtAnswer.setText("Current : "+floatAnswer);

                    floatAnswer1 = (floatStr2*floatStr2)/floatStr1;
                    Log.d("Part12", ""+floatAnswer1);
                    txtAnswer1.setText("Resistance : "+floatAnswer1);

                }else if(strEdite1!=null && strEdite3 !=null) {
                    // Power and current: P=60, I=2 gives a voltage of 60/2=30 and a resistance of
                    // 60/(2·2)=15.
                    floatAnswer = floatStr1 / floatStr3;
                    Log.d("Part21", ""+floatAnswer);
                    txtAnswer.setText("Voltage : "+floatAnswer);

                    floatAnswer1 = floatStr3*floatStr3;
                    floatAnswer1 = floatStr1/floatAnswer1;
                    Log.d("Part22", ""+floatAnswer1);
                    txtAnswer1.setText("Resistance : "+floatAnswer1);

                }else if(strEdite1!=null && strEdite4 !=null) {
                    // Power and resistance: P=50, R=2 gives a voltage of sqrt(100)=10 and a
                    // current of sqrt(25)=5. The double from Math.sqrt is shown, and a negative
                    // product gives NaN.
                    floatAnswer = floatStr1 * floatStr4;
                    Log.d("Part31", ""+floatAnswer);
                    double dd = Math.sqrt(floatAnswer);
                    Log.d("Part32", ""+dd);
                    txtAnswer.setText("Voltage : "+dd);

                    floatAnswer1 = floatStr1/floatStr4;
                    Log.d("Part33", ""+floatAnswer1);
                    dd = Math.sqrt(floatAnswer1);
                    Log.d("Part34", ""+dd);
                    txtAnswer1.setText("Current : "+dd);

                }else if(strEdite2!=null && strEdite3 !=null) {
                    // Voltage and current: V=12, I=3 gives a power of 36 and a resistance of 4.
                    floatAnswer = floatStr2 * floatStr3;
                    txtAnswer.setText("Power : "+floatAnswer);
                    Log.d("Part41", ""+floatAnswer);

                    floatAnswer1 = floatStr2/floatStr3;
                    Log.d("Part42", ""+floatAnswer1);
                    txtAnswer1.setText("Resistance : "+floatAnswer1);

                }else if(strEdite2!=null && strEdite4 !=null) {
                    // Voltage and resistance: V=10, R=5 gives a power of 100/5=20 and a current of
                    // 2.
                    floatAnswer = (floatStr2*floatStr2)/floatStr4;
                    Log.d("Part51", ""+floatAnswer);
                    txtAnswer.setText("Power : "+floatAnswer);

                    floatAnswer1 = floatStr2/floatStr4;
                    Log.d("Part52", ""+floatAnswer1);
                    txtAnswer1.setText("Current : "+floatAnswer1);

                }

                else if(strEdite3!=null && strEdite4 !=null) {
                    // Current and resistance: I=2, R=5 gives a power of 2·2·5=20 and a voltage of
                    // 10.
                    floatAnswer = floatStr3*floatStr3*floatStr4;
                    Log.d("Part61", ""+floatAnswer);
                    txtAnswer.setText("Power : "+floatAnswer);

                    floatAnswer1 = floatStr3*floatStr4;
                    Log.d("Part62", ""+floatAnswer1);
                    txtAnswer1.setText("Voltage : "+floatAnswer1);

                }

            }
        });




    }
    /**
     * Both Back and closing the interstitial return to the SelectionPage below with no transition
     * animation; CLEAR_TOP finishes this activity, and SINGLE_TOP keeps the menu instead of
     * starting a new one.
     */
    private void ContinueIntent() {
        Intent in = new Intent(WVAOCalculator.this, SelectionPage.class);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(in);
        overridePendingTransition(0,0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back is accepted again once the screen is resumed.
        interstitialCanceled = false;
        String flag = getResources().getString(R.string.ADS_VISIBILITY);
        if (flag.equals("YES")) {
            CallNewInterstitial();
        }
    }

    private void CallNewInterstitial() {
        // When cd reports no connection, mInterstitialAd stays null after onPause, so Back returns
        // to the menu without an ad.
        cd = new ConnectionDetector(this);

        // Check if Internet present
        if (!cd.isConnectingToInternet()) {
            return;
        }
        mInterstitialAd = new InterstitialAd(this);
        // Set the ad unit ID for the interstitial.
        mInterstitialAd.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));
        // Load ads into Interstitial Ads
        requestNewInterstitial();
        // Closing the ad calls ContinueIntent, so the user reaches the menu whether or not an ad
        // was shown.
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
        // While paused the ad is gone and the flag is set, so a Back press in that window does
        // nothing.
        mInterstitialAd = null;
        interstitialCanceled = true; // block navigation until resumed
        super.onPause();
    }
    @Override
    public void onBackPressed() {
        // Back never finishes this screen directly; it always leaves through the interstitial or
        // through ContinueIntent.
        if (!interstitialCanceled) {// check the flag and show the interstitial ads
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                ContinueIntent();
            }
        }
    }
}
