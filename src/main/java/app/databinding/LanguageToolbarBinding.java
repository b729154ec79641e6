/*
 * Binds the views of an already inflated toolbar rather than inflating one, so another layout's
 * binding can include it. The search input is cast to EditText so text can be read and set on it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brilerel.translate.all.languages.R;

import databinding.RequiredViews;

/**
 * The language screen's top bar (layout language_toolbar): back, the title, the search button and
 * the search field that replaces the title while searching.
 */
public final class LanguageToolbarBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View backButton;

    @NonNull
    public final View searchButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final View searchLayout;

    @NonNull
    public final View title;

    private LanguageToolbarBinding(@NonNull View root, @NonNull View backButton, @NonNull View searchButton,
            @NonNull EditText searchInput, @NonNull View searchLayout, @NonNull View title) {
        this.root = root;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Takes the toolbar's root as found by the enclosing screen. Every id is looked up under that
     * root, so views outside the toolbar are never picked up.
     */
    @NonNull
    public static LanguageToolbarBinding bind(@NonNull View root) {
        // This order fixes the positions read on the next line.
        int[] ids = {R.id.back_button, R.id.search_button, R.id.search_input, R.id.search_layout, R.id.title};
        View[] views = RequiredViews.findAll(root, ids);
        // The cast throws ClassCastException if the view under search_input is not an EditText.
        return new LanguageToolbarBinding(root, views[0], views[1], (EditText) views[2], views[3], views[4]);
    }
}
