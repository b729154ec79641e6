package app.ui;

import android.content.DialogInterface;

/**
 * Negative-button handler for the Conversation and SavedChat delete-all dialogs. Both kinds only
 * dismiss, so any kind other than 0 acts like 1.
 */
public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public static final DismissClickListener2 conversationDismiss = new DismissClickListener2(0);
    public static final DismissClickListener2 savedChatDismiss = new DismissClickListener2(1);
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }

    public DismissClickListener2(int kind) {
        this.kind = kind;
    }
}
