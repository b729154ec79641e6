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
 * Handles history-list taps. Action 0 asks before deleting the entry at the bound position; any
 * other action opens it.
 */
public final class HistoryItemClickListener implements View.OnClickListener {
    // 0: delete with confirmation dialog, 1: open the conversation
    public final int action;
    public final SavedChatAdapter adapter;
    public final int position;

    public HistoryItemClickListener(SavedChatAdapter historyListAdapter, int i, int i2) {
        this.action = i2;
        this.adapter = historyListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        int i2 = this.position;
        SavedChatAdapter historyListAdapter = this.adapter;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(historyListAdapter, "this$0");
                Dialog dialog = new Dialog(historyListAdapter.getContext(), R.style.NewDialog);
                // Without the title bar only the inflated layout shows.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DeleteDialogBinding inflate = DeleteDialogBinding.inflate(LayoutInflater.from(historyListAdapter.getContext()));
                dialog.setContentView((ConstraintLayout) inflate.root);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                ((TextView) inflate.titleText).setText(historyListAdapter.getContext().getString(R.string.delete1));
                dialog.show();
                ((Button) inflate.confirmButton).setOnClickListener(new DialogClickListener(historyListAdapter, i2, dialog));
                ((Button) inflate.cancelButton).setOnClickListener(new DismissClickListener(dialog, 2));
                return;
            default:
                Intrinsics.checkNotNullParameter(historyListAdapter, "this$0");
                // The entry is read at click time, so the bound position must still be valid in
                // the adapter's list. It is passed to Conversation as the "object" extra.
                historyListAdapter.getContext().startActivity(new Intent(historyListAdapter.getContext(), Conversation.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("object", historyListAdapter.list.get(i2)));
                return;
        }
    }
}
