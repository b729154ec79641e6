/*
 * Inflates the language screen, finds the list and the included toolbar by id, and builds a
 * LanguageToolbarBinding from the toolbar's root view so its children are bound as well.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilerel.translate.all.languages.R;

import databinding.RequiredViews;

/**
 * The language screen (layout language_screen): its top bar and the list of languages.
 */
public final class LanguageScreenBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LanguageToolbarBinding toolbar;

    private LanguageScreenBinding(@NonNull View root, @NonNull RecyclerView recyclerView,
            @NonNull LanguageToolbarBinding toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LanguageScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches the root, and only then do its layout
        // parameters apply.
        View root = inflater.inflate(R.layout.language_screen, null, false);
        int[] ids = {R.id.recycler_view, R.id.toolbar};
        View[] views = RequiredViews.findAll(root, ids);
        // views[0] and views[1] follow the order of ids. The toolbar's root is passed to bind,
        // which searches for its own ids only inside it.
        return new LanguageScreenBinding(root, (RecyclerView) views[0], LanguageToolbarBinding.bind(views[1]));
    }
}
