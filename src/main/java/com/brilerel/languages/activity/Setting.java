package com.brilerel.languages.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings: clipboard service, history, favourites, saved chats, app language and languages.
 */
public final class Setting extends AppCompatActivity {
    public static final int REQUEST_CODE = 5;
}
