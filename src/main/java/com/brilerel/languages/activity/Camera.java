package com.brilerel.languages.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Reads the text of a photo or a gallery image and translates it.
 */
public final class Camera extends AppCompatActivity {
}
