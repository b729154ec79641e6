/*
 * Serves three click actions, chosen by the constructor used. Kind 0 asks a Camera activity for a
 * permission and closes the dialog. Kind 1 deletes a saved conversation through its DAO, shows a
 * toast and closes the dialog. Kind 2 toggles a translation's favourite flag in both the list and
 * the database, then updates the row.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.brilerel.languages.activity.Camera;
import com.brilerel.languages.database.CreateDatabase;
import com.brilerel.languages.database.entity.SavedConversationTable;
import com.brilerel.translate.all.languages.R;

import app.adapter.SavedChatAdapter;
import app.adapter.TranslationAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.dao.SavedConversationDao;

/**
 * Handles clicks in dialogs and list items; {@code kind} selects the action.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For kind 0 this is the permission request code, not a list position.
     */
    public final int position;
    public final Object owner;
    /**
     * Holds a Dialog for kinds 0 and 1 and a TranslationAdapter.MyViewHolder for kind 2; onClick
     * casts it to match.
     */
    public final Object dialog;

    public DialogClickListener(TranslationAdapter owner, int position, TranslationAdapter.MyViewHolder holder) {
        this.kind = 2;
        this.owner = owner;
        this.position = position;
        this.dialog = holder;
    }

    public DialogClickListener(SavedChatAdapter owner, int position, Dialog dialog) {
        this.kind = 1;
        this.owner = owner;
        this.position = position;
        this.dialog = dialog;
    }

    public DialogClickListener(int position, Camera owner, Dialog dialog) {
        this.kind = 0;
        this.position = position;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int requestCode = this.position;
                Camera camera = (Camera) this.owner;
                Dialog dialog = (Dialog) this.dialog;
                Intrinsics.checkNotNullParameter(camera, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Code 1 asks for camera access, and any other code, say 2, asks for
                // READ_EXTERNAL_STORAGE; the same code comes back in the activity's permission
                // result callback.
                if (requestCode == 1) {
                    ActivityCompat.requestPermissions(camera, new String[]{"android.permission.CAMERA"}, requestCode);
                } else {
                    ActivityCompat.requestPermissions(camera, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, requestCode);
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                SavedChatAdapter adapter = (SavedChatAdapter) this.owner;
                int position = this.position;
                Dialog dialog = (Dialog) this.dialog;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Only the database row is deleted here; adapter.list is not edited and the
                // adapter is not notified.
                SavedConversationDao dao = CreateDatabase.getDatabase(adapter.getContext()).savedConversationDao();
                // The position was fixed when the listener was built, so get throws
                // IndexOutOfBoundsException if the list has since shrunk below it.
                Object savedChat = adapter.list.get(position);
                Intrinsics.checkNotNullExpressionValue(savedChat, "list[position]");
                dao.delete((SavedConversationTable) savedChat);
                Toast.makeText(adapter.getContext(), "Successfully Delete", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
            default: {
                TranslationAdapter adapter = (TranslationAdapter) this.owner;
                int position = this.position;
                TranslationAdapter.MyViewHolder holder = (TranslationAdapter.MyViewHolder) this.dialog;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Flips the flag in memory first, then writes the new value by id so that the
                // database matches the list.
                adapter.list.get(position).setFavourite(!adapter.list.get(position).isFavourite());
                CreateDatabase.getDatabase(adapter.getContext()).translationDao().updateFavourite(adapter.list.get(position).getId(), adapter.list.get(position).isFavourite());
                if (Intrinsics.areEqual(adapter.mode, "favourite")) {
                    Log.d("pos_", String.valueOf(position));
                    // Example: in a list of 5, clicking position 1 removes that row and then
                    // rebinds rows from position 1 with count 4, so the later rows pick up their
                    // new positions.
                    adapter.list.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, adapter.list.size());
                    return;
                } else if (adapter.list.get(position).isFavourite()) {
                    holder.favouriteIcon.setImageResource(R.drawable.ic_star_yellow);
                    return;
                } else {
                    holder.favouriteIcon.setImageResource(R.drawable.ic_star_grey);
                    return;
                }
            }
        }
    }
}
