/*
 * Inflates the delete confirmation dialog and finds its cancel button, confirm button and title by
 * id under the root. The caller shows the root as the dialog's content and wires the buttons.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brilerel.translate.all.languages.R;

import databinding.RequiredViews;

/**
 * The delete confirmation dialog (layout delete_dialog): its question and the confirm and cancel
 * buttons.
 */
public final class DeleteDialogBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View cancelButton;

    @NonNull
    public final View confirmButton;

    @NonNull
    public final View titleText;

    private DeleteDialogBinding(@NonNull View root, @NonNull View cancelButton, @NonNull View confirmButton, @NonNull View titleText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent; the dialog that receives the root gives it its layout
        // parameters.
        View root = inflater.inflate(R.layout.delete_dialog, null, false);
        // views[0] to views[2] follow this order in the constructor call below.
        int[] ids = {R.id.cancel_button, R.id.confirm_button, R.id.title_text};
        View[] views = RequiredViews.findAll(root, ids);
        return new DeleteDialogBinding(root, views[0], views[1], views[2]);
    }
}
