package com.brilerel.languages.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the app's interface languages and applies the one picked.
 */
public final class AppLanguage extends AppCompatActivity {
}
