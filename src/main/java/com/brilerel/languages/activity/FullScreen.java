/*
 * Shows the passed text and scales it with pinch gestures. ScaleTouchListener feeds touches to a
 * ScaleGestureDetector, whose onScale multiplies scale and resizes the text from its starting
 * size.
 */
package com.brilerel.languages.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerel.translate.all.languages.R;

import app.ui.ActivityClickListener;
import app.ui.ScaleTouchListener;

/**
 * Shows a translation (the "word" extra) in large text; a pinch zooms the text, close returns.
 */
public final class FullScreen extends AppCompatActivity {
    public TextView wordText;

    /**
     * The zoom of the text, 1 at the size the layout gives it.
     */
    public float scale = 1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen);
        findViewById(R.id.close_button).setOnClickListener(new ActivityClickListener(this));
        wordText = findViewById(R.id.word_text);
        wordText.setText(getIntent().getStringExtra("word"));
        // The starting size is captured once, in pixels, so each resize multiplies the original
        // size and does not compound.
        float textSize = wordText.getTextSize();
        wordText.setOnTouchListener(new ScaleTouchListener(new ScaleGestureDetector(this,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Kept between half and four times the layout's size.
                        scale = Math.max(0.5f, Math.min(scale * detector.getScaleFactor(), 4f));
                        // Set in pixels, since textSize is in pixels: 40px at scale 1.5 gives
                        // 60px.
                        wordText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale);
                        return true;
                    }
                })));
    }
}
