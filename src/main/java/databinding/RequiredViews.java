/*
 * Shared lookup for the bindings that find their own children. find throws NullPointerException
 * naming the id's resource, and findAll calls it once per id, returning views at the same indexes
 * as the ids so callers can unpack them by position.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * The views a binding needs, looked up below its root in the order of the ids; a missing one fails
 * with the view's resource name, as the generated bindings do.
 */
public final class RequiredViews {

    private RequiredViews() {
    }

    @NonNull
    public static <T extends View> T find(@NonNull View root, int id) {
        // Searches only below root. The generic cast is unchecked, so a view of the wrong type
        // fails later, at the caller's assignment, with ClassCastException.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static View[] findAll(@NonNull View root, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = find(root, ids[i]);
        }
        return views;
    }
}
