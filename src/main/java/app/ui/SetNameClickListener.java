/*
 * Handles the save button of the name dialog that ConversationClickListener opens. It trims the
 * typed name and refuses a blank one with a message. Otherwise it serializes the conversation
 * list, stores it under that name with its entry count and closes the dialog. The name is also
 * kept on the screen so that later saves can skip the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.brilerel.languages.activity.Conversation;
import com.brilerel.languages.database.CreateDatabase;
import com.brilerel.languages.database.entity.SavedConversationTable;

import app.binding.SetNameBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SetNameClickListener implements View.OnClickListener {
    public final SetNameBinding dialogBinding;
    public final Conversation conversation;
    public final Dialog dialog;

    public SetNameClickListener(SetNameBinding dialogBinding, Conversation conversation, Dialog dialog) {
        this.dialogBinding = dialogBinding;
        this.conversation = conversation;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(dialogBinding, "$dialogBinding");
        Intrinsics.checkNotNullParameter(conversation, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Leading and trailing whitespace is removed, so "  " becomes empty and is rejected, while
        // " Trip " is saved as "Trip".
        String name = kotlin.text.StringsKt.trim(((EditText) dialogBinding.name).getText().toString()).toString();
        if (name.length() == 0) {
            conversation.showMessage("Enter name first");
        } else {
            String conversationJson = conversation.getViewModel().serializeConversations(conversation.conversationlist);
            SavedConversationTable saveConversationData = new SavedConversationTable(name, conversationJson, conversation.conversationlist.size());
            CreateDatabase.getDatabase(conversation).savedConversationDao().insert(saveConversationData);
            // From now on save stores the conversation again under this name.
            conversation.isSaved = true;
            conversation.savedName = name;
            // Dismissing comes after the insert, so the dialog stays open if the insert throws.
            dialog.dismiss();
            conversation.showMessage("Successfully Save");
        }
    }
}
