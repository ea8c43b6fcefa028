/*
 * Lets the user pick a page background for a new note, then opens CreateNotePad with that choice.
 * Each background button stores its type in strType, logs a tap event, and either shows the loaded
 * interstitial or opens the editor at once. When the ad closes, its listener opens the editor
 * using the strType stored before the ad was shown. The back button and the system back key both
 * restart MainActivity and finish this screen.
 */
package com.selsaro.pentouch.drawingnotepad.views;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selsaro.pentouch.drawingnotepad.R;
import com.selsaro.pentouch.drawingnotepad.utils.AnalyticsHelper;

public class SelectBackgroundScreen extends AppCompatActivity {
    /**
     * Written by each button before the ad is shown or the editor opens, and read by
     * moveToCreateView; it stays empty until a button is tapped.
     */
    private String strType = "";
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_background_screen);
        // The ad starts loading on creation, so it may be ready by the time a button is tapped.
        loadInterstitialAd();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnBack)
    public void onBackBtnClick() {
        // Starts a fresh MainActivity and then finishes this screen, so it leaves the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
        AnalyticsHelper.getAnalyticsHelper(this).logTapEvent("onbackbtnblick");

    }

    @OnClick(R.id.btnDotedLines)
    public void onClickBtnDotedLines() {
        // The type must be set before show, because onAdClosed reads it later. For example,
        // tapping graph while an ad is loaded stores "graph", shows the ad, and the editor opens
        // with "graph" once the ad closes.
        strType = "dotedlines";
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            moveToCreateView();
        }
        // The tap is logged whether the ad was shown or the editor opened directly.
        AnalyticsHelper.getAnalyticsHelper(this).logTapEvent("dotedlines_bg");
    }

    @OnClick(R.id.btnGraph)
    public void onClickBtnGraph() {
        strType = "graph";
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            moveToCreateView();
        }
        AnalyticsHelper.getAnalyticsHelper(this).logTapEvent("graph_bg");
    }

    @OnClick(R.id.btnWideLines)
    public void onClickBtnWideLines() {
        strType = "widelines";
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            moveToCreateView();
        }
        AnalyticsHelper.getAnalyticsHelper(this).logTapEvent("widelines_bg");
    }

    @OnClick(R.id.btnToDoList)
    public void onClickBtnToDoList() {
        strType = "todolist";
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            moveToCreateView();
        }
        AnalyticsHelper.getAnalyticsHelper(this).logTapEvent("strType_bg");
    }

    @OnClick(R.id.btnCalender)
    public void onClickBtnCalender() {
        strType = "calender";
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            moveToCreateView();
        }
        AnalyticsHelper.getAnalyticsHelper(this).logTapEvent("calender_bg");
    }

    private void moveToCreateView() {
        Intent intent = new Intent(this, CreateNotePad.class);
        // The chosen type travels to CreateNotePad under the "strType" key; this screen is not
        // finished, so it stays below the editor.
        intent.putExtra("strType", strType);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The system back key behaves like btnBack but logs no analytics event.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {

            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(int errorCode) {
                // the background buttons open the next screen directly when no ad is loaded
            }

            public void onAdOpened() {

            }

            public void onAdLeftApplication() {

            }

            // When an ad was shown, closing it is the only thing that opens the editor.
            public void onAdClosed() {
                moveToCreateView();
            }

            @Override
            public void onAdClicked() {

            }
        });
    }

}
