/*
 * Closes the stored dialog when clicked; kind is stored, but every value, including any other than
 * 0 and 1, runs the same steps.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the dialog
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    /**
     * kind is kept exactly as given, and no range is enforced.
     */
    public DismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Dialog dialog = this.dialog;
                // Throws if the listener was built with a null dialog, before dismiss is
                // attempted.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 1: {
                Dialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            }
            default: {
                Dialog dialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                dialog3.dismiss();
                return;
            }
        }
    }
}
