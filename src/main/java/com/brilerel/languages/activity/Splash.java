/*
 * Launcher activity that either waits for the start button or moves on by itself. The start and
 * policy texts get SplashClickListener instances 0 and 1; a stored "start" of "ok" hides the start
 * text and calls proceed() at once.
 */
package com.brilerel.languages.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.DelayedTask;
import app.ui.SplashClickListener;
import app.util.AppUtils;
import collect.SplashBinding;

/**
 * Launcher screen: shows the start button on a first run, then hands over to the main screen.
 */
public final class Splash extends AppCompatActivity {
    public SplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.startText.setOnClickListener(new SplashClickListener(this, 0));
        binding.policyText.setOnClickListener(new SplashClickListener(this, 1));
        // "start" is "ok" once the start button was pressed; later runs hand over by themselves.
        if (AppUtils.getStoredPreference(this, "start").equals("ok")) {
            binding.startText.setVisibility(View.GONE);
            proceed();
        }
    }

    /**
     * Opens the main screen after the animation has been seen for a moment.
     */
    public void proceed() {
        // Posted on the main looper, so DelayedTask runs on the UI thread about 1500 ms after this
        // call.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this), 1500L);
    }
}
