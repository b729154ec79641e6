/*
 * Click handler for the history screen's two buttons. Kind 0 closes the screen; any other kind
 * opens a yes or no dialog. Yes clears all translation history through DeleteAllClickListener and
 * closes the screen, while no only dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.brilerel.languages.activity.History;
import com.brilerel.translate.all.languages.R;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryClickListener implements View.OnClickListener {
    // Selects which button's action runs
    public final int kind;
    /**
     * Screen used as the dialog's context and as the target of both actions.
     */
    public final History history;

    public HistoryClickListener(History history, int kind) {
        this.kind = kind;
        this.history = history;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                History history = this.history;
                Intrinsics.checkNotNullParameter(history, "this$0");
                history.finish();
                return;
            // Every kind other than 0 ends up here.
            default:
                History history2 = this.history;
                Intrinsics.checkNotNullParameter(history2, "this$0");
                AlertDialog.Builder deleteAllDialogBuilder = new AlertDialog.Builder(history2);
                deleteAllDialogBuilder.setMessage(R.string.deleteall);
                deleteAllDialogBuilder.setPositiveButton(R.string.yes, new DeleteAllClickListener(history2));
                deleteAllDialogBuilder.setNegativeButton(R.string.no, DismissDialogListener.historyDismiss);
                AlertDialog deleteAllDialog = deleteAllDialogBuilder.show();
                Button noButton = deleteAllDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                // Dialog buttons exist only after show(), so the no button is recoloured on the
                // dialog that show() returned.
                noButton.setTextColor(ContextCompat.getColor(history2, R.color.color_top_overlay_transparent));
                return;
        }
    }
}
