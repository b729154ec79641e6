/*
 * Handles two buttons on the SavedChat screen: kind 0 finishes the activity, and any other kind
 * opens a yes/no confirmation dialog showing the deleteall message.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brilerel.languages.activity.SavedChat;
import com.brilerel.translate.all.languages.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class SavedChatClickListener implements View.OnClickListener {
    public final SavedChat chat;
    public final int kind;

    public SavedChatClickListener(SavedChat savedChat, int kind) {
        this.kind = kind;
        this.chat = savedChat;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SavedChat savedChat = this.chat;
                Intrinsics.checkNotNullParameter(savedChat, "this$0");
                savedChat.finish();
                return;
            }
            default: {
                SavedChat savedChat = this.chat;
                Intrinsics.checkNotNullParameter(savedChat, "this$0");
                // The builder takes the activity as its context, so the dialog is tied to that
                // screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(savedChat);
                builder.setMessage(R.string.deleteall);
                // Confirming runs DeleteAllClickListener for this screen; declining uses the
                // shared ChatDismissListener instance.
                builder.setPositiveButton(R.string.yes, new DeleteAllClickListener(savedChat));
                builder.setNegativeButton(R.string.no, ChatDismissListener.savedChatDismiss);
                // show() creates and displays the dialog, and getButton returns null before that,
                // so the negative button can only be recoloured after showing.
                builder.show().getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(savedChat, R.color.color_top_overlay_transparent));
                return;
            }
        }
    }
}
