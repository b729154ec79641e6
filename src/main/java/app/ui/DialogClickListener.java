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
    /**
     * owner and dialog change type with kind; position is a list index for the adapters and a
     * request code for Camera.
     */
    public final int kind;
    public final int position;
    public final Object owner;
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
        // kind is fixed by the constructor: 0 for Camera, 1 for SavedChatAdapter, 2 for
        // TranslationAdapter.
        switch (this.kind) {
            case 0: {
                int i = this.position;
                Camera this$0 = (Camera) this.owner;
                Dialog dialog = (Dialog) this.dialog;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Position 1 asks for the camera, any other value for storage reading; the value
                // is also passed on as the request code.
                if (i == 1) {
                    ActivityCompat.requestPermissions(this$0, new String[]{"android.permission.CAMERA"}, i);
                } else {
                    ActivityCompat.requestPermissions(this$0, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, i);
                }
                // The dialog closes right after the request, before the user answers it.
                dialog.dismiss();
                return;
            }
            case 1: {
                SavedChatAdapter this$02 = (SavedChatAdapter) this.owner;
                int i3 = this.position;
                Dialog dialog2 = (Dialog) this.dialog;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                SavedConversationDao r = CreateDatabase.getDatabase(this$02.getContext()).savedConversationDao();
                // position must still be a valid index into list when the click happens.
                Object obj = this$02.list.get(i3);
                Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
                // Only the database row is deleted; the adapter's list is not changed here.
                r.delete((SavedConversationTable) obj);
                Toast.makeText(this$02.getContext(), "Successfully Delete", Toast.LENGTH_SHORT).show();
                dialog2.dismiss();
                return;
            }
            default: {
                TranslationAdapter this$03 = (TranslationAdapter) this.owner;
                int i4 = this.position;
                TranslationAdapter.MyViewHolder holder = (TranslationAdapter.MyViewHolder) this.dialog;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Flips the flag in memory first, then writes the new value to the database by id.
                this$03.list.get(i4).setFavourite(!this$03.list.get(i4).isFavourite());
                CreateDatabase.getDatabase(this$03.getContext()).translationDao().updateFavourite(this$03.list.get(i4).getId(), this$03.list.get(i4).isFavourite());
                // In favourite mode the toggled item leaves the list whatever its new state.
                if (Intrinsics.areEqual(this$03.mode, "favourite")) {
                    Log.d("pos_", String.valueOf(i4));
                    this$03.list.remove(i4);
                    this$03.notifyItemRemoved(i4);
                    this$03.notifyItemRangeChanged(i4, this$03.list.size());
                    return;
                } else if (this$03.list.get(i4).isFavourite()) {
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
