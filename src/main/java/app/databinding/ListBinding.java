/*
 * Inflates the list screen used by History and Favourites, finds its five views by id under the
 * root, and keeps them in final fields. The title is cast to TextView so it can be set per screen,
 * and the list is cast to RecyclerView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilerel.translate.all.languages.R;

import databinding.RequiredViews;

/**
 * The list screen of History and Favourites (layout list_screen): its top bar (back, title, delete
 * all), the list and the view shown while the list is empty.
 */
public final class ListBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View deleteAllButton;

    @NonNull
    public final View emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    private ListBinding(@NonNull View root, @NonNull View backButton, @NonNull TextView titleText,
            @NonNull View deleteAllButton, @NonNull View emptyView, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.deleteAllButton = deleteAllButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes wait until the caller attaches the
        // root.
        View root = inflater.inflate(R.layout.list_screen, null, false);
        // Each position here is the index the constructor call reads; changing the order means
        // changing those indices too.
        int[] ids = {R.id.back_button, R.id.title_text, R.id.delete_all_button, R.id.empty_view, R.id.recycler_view};
        View[] views = RequiredViews.findAll(root, ids);
        // The casts throw ClassCastException if the layout's view under title_text or
        // recycler_view has another type.
        return new ListBinding(root, views[0], (TextView) views[1], views[2], views[3], (RecyclerView) views[4]);
    }
}
