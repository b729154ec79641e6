/*
 * Filters the language picker as the user types: after each edit it wraps the screen's current
 * adapter in a new LanguageFilter and filters by the whole text. Edits made before any adapter
 * exists, as before LanguageListObserver first runs, are ignored. The other two callbacks only
 * check that their argument is not null.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import com.brilerel.languages.activity.LanguageScreen;

import app.adapter.LanguageFilter;
import app.adapter.LanguageScreenAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final LanguageScreen screen;

    public SearchTextWatcher(LanguageScreen screen) {
        this.screen = screen;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "text");
        LanguageScreenAdapter adapter = screen.adapter;
        if (adapter == null) return;
        LanguageFilter filter = new LanguageFilter(adapter);
        filter.filter(s);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @SuppressLint({"RestrictedApi"})
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
