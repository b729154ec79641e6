package app.ui;

import android.content.DialogInterface;

import com.brilerel.languages.activity.History;
import com.brilerel.languages.activity.Setting;

/**
 * Negative-button handler for the History and Setting dialogs. Both kinds only dismiss, so any
 * kind other than 0 acts like 1.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener historyDismiss = new DismissDialogListener(0);
    public static final DismissDialogListener settingDismiss = new DismissDialogListener(1);
    public final int kind;

    public DismissDialogListener(int kind) { this.kind = kind; }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                int i2 = History.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            default:
                int i3 = Setting.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
        }
    }
}
