/*
 * Screen that only inflates the activity_about_us layout; it keeps no state and reads nothing from
 * its intent.
 */
package com.selsaro.pentouch.drawingnotepad.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selsaro.pentouch.drawingnotepad.R;

/**
 * Shows the app's name and what it does.
 */
public class AboutUs extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
