/*
 * Splash screen that plays a looping animation, starts an interstitial load, and after five
 * seconds either shows the ad or moves to MainActivity. Three paths lead to moveToNext: the timer
 * when no ad is loaded, the ad closing, and the ad failing to load. The timer and moveToNext both
 * check isFinishing, so only the first path to arrive opens MainActivity.
 */
package com.selsaro.pentouch.drawingnotepad.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selsaro.pentouch.drawingnotepad.R;

public class SplashView extends AppCompatActivity {

    private LottieAnimationView av_from_code;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_view);
        av_from_code = findViewById(R.id.av_from_code);
        av_from_code.setAnimation("handwriting_splash_animation.json");
        av_from_code.playAnimation();
        av_from_code.loop(true);

        initAdAndLoad();

        // 5000 ms is the longest the splash waits; a failed load reaches moveToNext sooner through
        // the listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // the ad listener may already have moved on
                if (isFinishing()) {
                    return;
                }

                // Showing the ad hands navigation to onAdClosed.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    moveToNext();
                }

            }
        }, 5000);
    }

    /**
     * Finishing keeps the splash out of the back stack, and the isFinishing checks rely on it, so
     * whichever of the timer and the ad callbacks comes second opens no second MainActivity.
     */
    private void moveToNext() {
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(SplashView.this, MainActivity.class));
        finish();
    }

    private void initAdAndLoad() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Only close and failure are overridden; the other callbacks keep AdListener's defaults.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                moveToNext();
            }

            public void onAdFailedToLoad(int errorCode) {
                moveToNext();
            }
        });
    }
}
