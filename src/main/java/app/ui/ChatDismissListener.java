/*
 * Dialog button listener that ignores which button was pressed and always dismisses. The two
 * static instances let each delete-all dialog share one listener.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Negative-button handler for the Conversation and SavedChat delete-all dialogs. Both kinds only
 * dismiss, so any kind other than 0 acts like 1.
 */
public final class ChatDismissListener implements DialogInterface.OnClickListener {
    /**
     * Stateless apart from kind, so one shared instance per dialog kind is enough.
     */
    public static final ChatDismissListener conversationDismiss = new ChatDismissListener(0);
    public static final ChatDismissListener savedChatDismiss = new ChatDismissListener(1);
    public final int kind;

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

    public ChatDismissListener(int kind) {
        this.kind = kind;
    }
}
