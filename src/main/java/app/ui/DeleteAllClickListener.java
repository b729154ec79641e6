/*
 * Runs the confirmed delete-all action for one of four screens; the constructor used fixes both
 * kind and the screen held in target. Each branch casts target back to its screen type, clears the
 * matching tables through the shared database, reports success and dismisses the dialog. Only the
 * history branch also closes its screen. It serves as the positive button of a confirmation
 * dialog, as ConversationClickListener and HistoryClickListener build it.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.brilerel.languages.activity.Conversation;
import com.brilerel.languages.activity.History;
import com.brilerel.languages.activity.SavedChat;
import com.brilerel.languages.activity.Setting;
import com.brilerel.languages.database.CreateDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAllClickListener implements DialogInterface.OnClickListener {
    // Selects which screen's delete action runs
    public final int kind;
    /**
     * Held as Object so one class serves all four screens; the cast in onClick only matches
     * because each constructor pairs the screen with its own kind.
     */
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                Conversation conversation = (Conversation) target;
                Intrinsics.checkNotNullParameter(conversation, "this$0");
                CreateDatabase.getDatabase(conversation).conversationDao().deleteAll();
                conversation.showMessage("Successfully Clear All");
                dialogInterface.dismiss();
                return;
            case 1:
                History history = (History) target;
                Intrinsics.checkNotNullParameter(history, "this$0");
                CreateDatabase.getDatabase(history).translationDao().deleteAll();
                Toast.makeText(history, "Successfully Delete All", Toast.LENGTH_SHORT).show();
                dialogInterface.dismiss();
                // History closes after clearing, while the other screens stay open.
                history.finish();
                return;
            case 2:
                SavedChat savedChat = (SavedChat) target;
                Intrinsics.checkNotNullParameter(savedChat, "this$0");
                CreateDatabase.getDatabase(savedChat).savedConversationDao().deleteAll();
                Toast.makeText(savedChat, "Successfully Delete All", Toast.LENGTH_SHORT).show();
                dialogInterface.dismiss();
                return;
            default:
                Setting setting = (Setting) target;
                Intrinsics.checkNotNullParameter(setting, "this$0");
                // The settings branch clears both the translation history and the recent-language
                // list.
                CreateDatabase.getDatabase(setting).translationDao().deleteAll();
                CreateDatabase.getDatabase(setting).recentLanguageDao().deleteAll();
                Toast.makeText(setting, "Delete All History ", Toast.LENGTH_SHORT).show();
                dialogInterface.dismiss();
                return;
        }
    }

    /**
     * Kind 0 goes with Conversation; the constructors below use 1, 2 and 3 for History, SavedChat
     * and Setting.
     */
    public DeleteAllClickListener(Conversation conversation) {
        this.kind = 0;
        this.target = conversation;
    }

    public DeleteAllClickListener(History history) {
        this.kind = 1;
        this.target = history;
    }

    public DeleteAllClickListener(SavedChat savedChat) {
        this.kind = 2;
        this.target = savedChat;
    }

    public DeleteAllClickListener(Setting setting) {
        this.kind = 3;
        this.target = setting;
    }
}
