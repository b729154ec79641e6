/*
 * Reacts to a tap on a saved-conversation row or on its delete icon, using the adapter, position
 * and action fixed when the row was bound. The delete path builds a dialog from
 * DeleteDialogBinding on the adapter's Context and shows it. It then wires the confirm button to
 * DialogClickListener with the same adapter and position, and the cancel button to
 * DismissClickListener; nothing is removed in this class. The open path starts Conversation with
 * the list entry. Both paths go through adapter.getContext(), which has a value once any row
 * exists to be tapped.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DeleteDialogBinding;

import com.brilerel.languages.activity.Conversation;
import com.brilerel.translate.all.languages.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.DialogClickListener;
import app.ui.DismissClickListener;

/**
 * Handles saved-chat list taps. Action 0 asks before deleting the entry at the bound position; any
 * other action opens it.
 */
public final class SavedChatItemClickListener implements View.OnClickListener {
    // 0: delete with confirmation dialog, 1: open the conversation
    public final int action;
    public final SavedChatAdapter adapter;
    public final int position;

    public SavedChatItemClickListener(SavedChatAdapter savedChatAdapter, int position, int action) {
        this.action = action;
        this.adapter = savedChatAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        SavedChatAdapter savedChatAdapter = this.adapter;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(savedChatAdapter, "this$0");
                Dialog dialog = new Dialog(savedChatAdapter.getContext(), R.style.NewDialog);
                // Without the title bar only the inflated layout shows.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DeleteDialogBinding dialogBinding = DeleteDialogBinding.inflate(LayoutInflater.from(savedChatAdapter.getContext()));
                // The cast requires the delete dialog layout's root to be a ConstraintLayout.
                dialog.setContentView((ConstraintLayout) dialogBinding.root);
                Window window = dialog.getWindow();
                if (window != null) {
                    // With a transparent window background, only what the layout itself draws is
                    // visible, not the window's default background.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                ((TextView) dialogBinding.titleText).setText(savedChatAdapter.getContext().getString(R.string.delete1));
                // The dialog is shown before its button listeners are attached. Taps are handled
                // on the main thread only after this onClick returns, so the listeners are in
                // place before any tap can reach them.
                dialog.show();
                ((Button) dialogBinding.confirmButton).setOnClickListener(new DialogClickListener(savedChatAdapter, position, dialog));
                ((Button) dialogBinding.cancelButton).setOnClickListener(new DismissClickListener(dialog, 2));
                return;
            default:
                Intrinsics.checkNotNullParameter(savedChatAdapter, "this$0");
                // The entry is read at click time, so the bound position must still be valid in
                // the adapter's list. It is passed to Conversation as the "object" extra.
                savedChatAdapter.getContext().startActivity(new Intent(savedChatAdapter.getContext(), Conversation.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("object", savedChatAdapter.list.get(position)));
                return;
        }
    }
}
