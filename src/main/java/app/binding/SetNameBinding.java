/*
 * Holds the views of a set-name dialog as plain View references. All of them are passed in by the
 * code that builds the binding, and getRoot() returns the one given as root so it can serve as the
 * dialog's content. The binding does no inflating or view lookup of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The dialog that names a conversation before it is saved (layout setnamed); ConversationClickListener
 * looks its views up and builds it.
 */
public final class SetNameBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View cancel;

    @NonNull
    public final View name;

    @NonNull
    public final View saved;

    @NonNull
    public final View tvLabelSetName;

    /**
     * Every parameter has type View, so swapping two arguments compiles without error. The order
     * must be root, cancel, name, saved, tvLabelSetName.
     */
    public SetNameBinding(@NonNull View root, @NonNull View cancel, @NonNull View name, @NonNull View saved, @NonNull View tvLabelSetName) {
        this.root = root;
        this.cancel = cancel;
        this.name = name;
        this.saved = saved;
        this.tvLabelSetName = tvLabelSetName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
