package com.brilerel.languages.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: shows the start button on a first run, then hands over to the main screen.
 */
public final class Splash extends AppCompatActivity {
}
