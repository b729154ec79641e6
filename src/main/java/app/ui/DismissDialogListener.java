/*
 * Negative-button action for confirmation dialogs: it only dismisses the dialog, whatever its
 * kind. The two shared instances differ only in kind; historyDismiss is the one
 * HistoryClickListener attaches to its no button.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener historyDismiss = new DismissDialogListener(0);
    public static final DismissDialogListener settingDismiss = new DismissDialogListener(1);
    public final int kind;

    public DismissDialogListener(int kind) { this.kind = kind; }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
