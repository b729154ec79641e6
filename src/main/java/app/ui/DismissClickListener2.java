package app.ui;

import android.content.DialogInterface;

import com.brilerel.languages.activity.Conversation;
import com.brilerel.languages.activity.SavedChat;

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
                int i2 = Conversation.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            default:
                int i3 = SavedChat.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
        }
    }

    public DismissClickListener2(int kind) {
        this.kind = kind;
    }
}
