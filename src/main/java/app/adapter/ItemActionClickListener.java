/*
 * One click listener serves two adapters, and action selects the branch. Actions 0 and 1 copy a
 * conversation entry's output text to the clipboard and show a "Copied" toast. Action 2 records a
 * chosen language for LanguageScreenAdapter. owner and item are typed Object, so each constructor
 * fixes an action that matches the casts in onClick. The language branch inserts a recent-language
 * row, saves the name and flag under the adapter's type, then finishes the hosting Activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.brilerel.languages.database.CreateDatabase;
import com.brilerel.languages.database.entity.ConversationTable;
import com.brilerel.languages.database.entity.RecentLanguageTable;
import com.brilerel.languages.model.LanguageModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.util.AppUtils;

public final class ItemActionClickListener implements View.OnClickListener {
    // 0 and 1: copy buttons of a conversation item, 2: language selection
    public final int action;
    /**
     * A ConversationAdapter for actions 0 and 1, or a LanguageScreenAdapter for action 2. onClick
     * casts it by action.
     */
    public final Object owner;
    public final Object item;

    /**
     * action must be 0 or 1 here. Any other value reaches the language branch and throws
     * ClassCastException on the casts.
     */
    public ItemActionClickListener(ConversationAdapter adapter, ConversationTable entry, int action) {
        this.action = action;
        this.owner = adapter;
        this.item = entry;
    }

    /**
     * Always uses action 2, so the casts in the default branch match.
     */
    public ItemActionClickListener(LanguageScreenAdapter adapter, LanguageModel language) {
        this.action = 2;
        this.owner = adapter;
        this.item = language;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object item = this.item;
        Object owner = this.owner;
        switch (action) {
            case 0:
                ConversationAdapter conversationAdapter = (ConversationAdapter) owner;
                ConversationTable conversationTable = (ConversationTable) item;
                Intrinsics.checkNotNullParameter(conversationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(conversationTable, "$data");
                Context context = conversationAdapter.context;
                if (context != null) {
                    // "clipboard" is the clipboard service name. If no manager is returned, the
                    // copy is skipped but the toast is still shown.
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                    ClipData newPlainText = ClipData.newPlainText("Copied", conversationTable.getOutputText());
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(newPlainText);
                    }
                    conversationAdapter.showToast("Copied");
                    return;
                }
                // Reached only when no conversation row has been created yet, so context was never
                // set.
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            // Same steps as case 0. The right copy button also copies the output text, not the
            // input.
            case 1:
                ConversationAdapter conversationAdapter2 = (ConversationAdapter) owner;
                ConversationTable conversationTable2 = (ConversationTable) item;
                Intrinsics.checkNotNullParameter(conversationAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(conversationTable2, "$data");
                Context context2 = conversationAdapter2.context;
                if (context2 != null) {
                    ClipboardManager clipboardManager2 = (ClipboardManager) context2.getSystemService("clipboard");
                    ClipData newPlainText2 = ClipData.newPlainText("Copied", conversationTable2.getOutputText());
                    if (clipboardManager2 != null) {
                        clipboardManager2.setPrimaryClip(newPlainText2);
                    }
                    conversationAdapter2.showToast("Copied");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            default:
                LanguageScreenAdapter languageScreenAdapter = (LanguageScreenAdapter) owner;
                LanguageModel languageModel = (LanguageModel) item;
                Intrinsics.checkNotNullParameter(languageScreenAdapter, "this$0");
                Intrinsics.checkNotNullParameter(languageModel, "$data");
                // The stored row carries the adapter's type along with the name, meaning,
                // supported code and flag resource id.
                CreateDatabase.getDatabase(languageScreenAdapter.getContext()).recentLanguageDao().insert(new RecentLanguageTable(languageScreenAdapter.type, languageModel.getLanguageName(), languageModel.getLanguageMeaning(), languageModel.getSupportedLangCode(), languageModel.getFlag()));
                // The name is saved under the key equal to type. LanguageScreenAdapter reads that
                // key back in onCreateViewHolder to mark the selected row.
                AppUtils.savePreference(languageScreenAdapter.getContext(), "string", languageScreenAdapter.type, languageModel.getLanguageName());
                // The check is case-sensitive because ignoreCase is false. A type containing
                // "From" saves the flag under "Flag From", and any other type, even one containing
                // lowercase "from", saves under "Flag To".
                if (StringsKt.contains(languageScreenAdapter.type, "From", false)) {
                    // The flag resource id is saved as its decimal string with the "int" kind.
                    AppUtils.savePreference(languageScreenAdapter.getContext(), "int", "Flag From", String.valueOf(languageModel.getFlag()));
                } else {
                    AppUtils.savePreference(languageScreenAdapter.getContext(), "int", "Flag To", String.valueOf(languageModel.getFlag()));
                }
                ((Activity) languageScreenAdapter.getContext()).finish();
                return;
        }
    }
}
