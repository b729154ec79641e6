package com.brilerel.languages.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The saved conversations.
 */
public final class SavedChat extends AppCompatActivity {
    public static final int REQUEST_CODE = 2;
}
