/*
 * Shows a fixed list of interface language names as a vertical list. The names are handed to
 * LanguageListAdapter, whose rows handle the pick. The back button gets an ActivityClickListener
 * built on this activity.
 */
package com.brilerel.languages.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerel.translate.all.languages.R;

import app.adapter.LanguageListAdapter;
import app.ui.ActivityClickListener;

/**
 * Lists the app's interface languages and applies the one picked.
 */
public final class AppLanguage extends AppCompatActivity {
    /**
     * The names MainActivity maps to a locale: they must equal its list, the trailing space after
     * the Arabic name included, since the pick is stored and compared as this text.
     */
    private static final String[] LANGUAGES = {"English - English", "Fran\u00e7ais - French",
            "Russian - \u0440\u0443\u0441\u0441\u043a\u0438\u0439", "\u4e2d\u56fd\u4eba - Chinese",
            "Arabic - \u0639\u0631\u0628\u064a ", "T\u00fcrk - Turkish",
            "Hebrew - \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea", "\u0939\u093f\u0902\u0926\u0940 - Hindi",
            "Indonesia - Indonesian", "Italiano - Italian", "Thai - \u0e44\u0e17\u0e22",
            "Japanese - \u65e5\u672c\u8a9e", "Spanish - espa\u00f1ola"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which look up its views.
        setContentView(R.layout.app_language);
        findViewById(R.id.back_button).setOnClickListener(new ActivityClickListener(this));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // LinearLayoutManager stacks the rows one under another, so they appear in the order of
        // LANGUAGES.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A pick (SelectionClickListener) stores the name as "applanguage" and restarts the main screen.
        recyclerView.setAdapter(new LanguageListAdapter(LANGUAGES));
    }
}
