package com.brilerel.languages.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The translations marked as favourite.
 */
public final class Favourite extends AppCompatActivity {
    public static final int REQUEST_CODE = 4;
}
