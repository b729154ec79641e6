package com.brilerel.languages.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a translation (the "word" extra) in large text.
 */
public final class FullScreen extends AppCompatActivity {
}
