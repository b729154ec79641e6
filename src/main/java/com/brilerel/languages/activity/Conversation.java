package com.brilerel.languages.activity;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A two-sided spoken conversation, translated entry by entry.
 */
public final class Conversation extends AppCompatActivity {
    public static final int REQUEST_CODE = 1;

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
