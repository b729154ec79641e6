package com.brilerel.languages.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * All saved translations, newest first.
 */
public final class History extends AppCompatActivity {
    public static final int REQUEST_CODE = 3;
}
