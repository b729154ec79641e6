package com.brilerel.languages.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the languages for the side given by the "type" extra and stores the one picked.
 */
public final class LanguageScreen extends AppCompatActivity {
}
