/*
 * Shows one formula picture and its title, chosen by the "Type" string extra of the launching
 * intent, under a banner ad area that the ADS_VISIBILITY string resource either fills or
 * collapses. All the work happens once in onCreate. It sets up the ad area first. Then it compares
 * the extra with five fixed titles, sets the matching drawable as the image background and puts
 * the same title in the header.
 */
package com.elviro.electricalengireeing;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ElectricalFormulaDetailPage extends Activity {

    ImageView image;
    TextView txtHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrical_formula_detail_page);


        RelativeLayout ad = (RelativeLayout) findViewById(R.id.ad);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        String flag = getResources().getString(R.string.ADS_VISIBILITY);
        // Only the exact resource text "YES" loads a banner; any other value keeps the container
        // in the layout but sets its height to zero so it takes no space.
        if (flag.equals("YES")) {
            ad.setVisibility(View.VISIBLE);
            AdRequest adRequestLoading = new AdRequest.Builder().build();
            mAdView.loadAd(adRequestLoading);
        } else {
            ad.getLayoutParams().height = 0;
        }

        image = (ImageView)  findViewById(R.id.image);
        txtHeader = (TextView) findViewById(R.id.txtHeader);

        // The extra must equal one of the five titles exactly, case included; a value that matches
        // none leaves both the image and the header as they were inflated.
        String strCalled = getIntent().getStringExtra("Type");
        if(strCalled.equals("Electrical Power")){
            image.setBackgroundResource(R.drawable.power);
            txtHeader.setText("Electrical Power");
        }
        else if(strCalled.equals("Electrical Work")){
            image.setBackgroundResource(R.drawable.work);
            txtHeader.setText("Electrical Work");
        }
        else if(strCalled.equals("Electrical Resistance")){
            image.setBackgroundResource(R.drawable.resistance);
            txtHeader.setText("Electrical Resistance");
        }
        else if(strCalled.equals("Electrical Current")){
            image.setBackgroundResource(R.drawable.current);
            txtHeader.setText("Electrical Current");
        }
        else if(strCalled.equals("Electrical Charge")){
            image.setBackgroundResource(R.drawable.charge);
            txtHeader.setText("Electrical Charge");
        }
    }

}
