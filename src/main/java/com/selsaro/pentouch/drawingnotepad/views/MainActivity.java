/*
 * Home screen that lists saved notes and sends the user on to other screens. In onCreate the
 * presenter is asked for stored image records. It answers through afterGetsDbData, which either
 * fills a one-column list or shows the empty-notes text. Tapping add shows an interstitial ad if
 * one has loaded and opens background selection only after the ad closes; otherwise it opens
 * background selection at once. The back key and the looping animation both open a rate dialog,
 * whose buttons finish this activity and send the task to the background.
 */
package com.selsaro.pentouch.drawingnotepad.views;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selsaro.pentouch.drawingnotepad.R;
import com.selsaro.pentouch.drawingnotepad.adapters.ImagesAdapter;
import com.selsaro.pentouch.drawingnotepad.presentors.MainViewImp;
import com.selsaro.pentouch.drawingnotepad.presentors.MainViewPresentor;
import com.selsaro.pentouch.drawingnotepad.realmDbData.ImageData;

import java.util.ArrayList;

/**
 * Implements the presenter's view callback so that query results can be handed back to this
 * activity through afterGetsDbData.
 */
public class MainActivity extends AppCompatActivity implements MainViewImp.MainViewView {

    /**
     * Fields marked BindView stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.imagesDataRecyclerview)
    RecyclerView imagesDataRecyclerview;
    @BindView(R.id.btn_add_new)
    ImageButton btn_add_new;
    @BindView(R.id.noNotesFound)
    TextView noNotesFound;
    /**
     * Built in onCreate with this activity serving as both the context and the callback view.
     */
    private MainViewPresentor mainViewPresentor;
    private ImagesAdapter imagesAdapter;
    /**
     * Replaced on every loadInterstitialAd call; addNewView reads whichever instance was stored
     * last, together with the listener attached to it.
     */
    private InterstitialAd mInterstitialAd;
    private LottieAnimationView av_from_code;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadInterstitialAd();
        // Binding has to happen before the presenter query, because afterGetsDbData touches the
        // bound list and text views.
        ButterKnife.bind(this);
        // Each call builds a new ad object with its own request and listener, and the field keeps
        // only the one from this call.
        loadInterstitialAd();
        mainViewPresentor = new MainViewPresentor(this, this);
        // The list or empty state is decided in afterGetsDbData when the results arrive, not here.
        mainViewPresentor.onGettingDbData();
        // Looked up by id rather than bound, so this view is not part of the ButterKnife binding.
        av_from_code = findViewById(R.id.av_from_code);
        av_from_code.setAnimation("thumb_up.json");
        av_from_code.playAnimation();
        av_from_code.loop(true);

        // Tapping the looping animation opens the same rate dialog as the back key.
        av_from_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRateUsDialog();
            }
        });
    }

    @OnClick(R.id.btnAbout)
    public void onBtnAboutClick() {
        startActivity(new Intent(this, AboutUs.class));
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
                // addNewView opens the next screen directly when no ad is loaded
            }

            public void onAdOpened() {

            }

            public void onAdLeftApplication() {

            }

            // Navigation waits until the user dismisses the ad, so the next screen never opens
            // behind it.
            public void onAdClosed() {
                moveToSelectBgScreen();
            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    @OnClick(R.id.btn_add_new)
    protected void addNewView() {
        // isLoaded is false while the request is still pending or after it failed; in both cases
        // the user moves on without waiting.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            moveToSelectBgScreen();
        }
    }

    private void moveToSelectBgScreen() {
        startActivity(new Intent(this, SelectBackgroundScreen.class));
    }

    @Override
    public void afterGetsDbData(ArrayList<ImageData> localSearchResults) {
        // A new adapter is built on each call. For example, 0 results hide the list and show
        // noNotesFound, while 3 results show three rows.
        if (localSearchResults.size() > 0) {
            noNotesFound.setVisibility(View.GONE);
            imagesDataRecyclerview.setVisibility(View.VISIBLE);
            imagesAdapter = new ImagesAdapter(this, localSearchResults);
            // A span count of 1 lays the items out as a single vertical column.
            imagesDataRecyclerview.setLayoutManager(new GridLayoutManager(this, 1));
            imagesDataRecyclerview.setItemAnimator(new DefaultItemAnimator());
            imagesDataRecyclerview.setAdapter(imagesAdapter);
        } else {
            noNotesFound.setVisibility(View.VISIBLE);
            imagesDataRecyclerview.setVisibility(View.GONE);
        }

    }

    /**
     * Each call builds and shows a new dialog inflated from rate_us_dialog.
     */
    private void showRateUsDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rate_us_dialog);
        //adjust dialog width
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button later = dialog.findViewById(R.id.later);
        Button submit = dialog.findViewById(R.id.submit);

        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);

        // Any rating change closes the dialog and leaves the activity running.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                dialog.dismiss();
            }
        });

        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish followed by moveTaskToBack(true) closes this screen and sends the whole
                // task to the background, which takes the user out of the app.
                finish();
                moveTaskToBack(true);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When nothing can open the link, openWebUrl shows a toast instead of throwing.
                openWebUrl("https://play.google.com/store/apps/details?id=com.selsaro.pentouch.drawingnotepad");
                Toast.makeText(MainActivity.this, "Thanks For Your Feedback", Toast.LENGTH_SHORT).show();
                dialog.cancel();
                finish();
                moveTaskToBack(true);

            }
        });

        dialog.show();
    }

    private void openWebUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK makes the viewer start in a task of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no app handles the view intent, the user sees a short toast instead of a crash.
            Toast.makeText(this, "Try Again Later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        showRateUsDialog();
    }

}
