/*
 * Handles taps on a conversation row's left or right speak button. It passes the row's output text
 * and output language code to ConversationAdapter.speakText, then records the tapped icon and
 * entry on the adapter. That recorded state is what the adapter's next speakText call uses to
 * restore the icon when a tap stops speech.
 */
package app.adapter;

import android.view.View;

import com.brilerel.languages.database.entity.ConversationTable;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationSpeakClickListener implements View.OnClickListener {
    // 0: left speak button, 1: right speak button
    public final int action;
    public final ConversationAdapter adapter;
    /**
     * Bind-time position. At click time it is used to read history again for lastConversation.
     */
    public final int position;
    public final ConversationTable data;
    public final ConversationAdapter.ConversationViewHolder holder;

    public ConversationSpeakClickListener(ConversationAdapter conversationAdapter, int position, ConversationTable conversationTable, ConversationAdapter.ConversationViewHolder conversationViewHolder, int action) {
        this.action = action;
        this.adapter = conversationAdapter;
        this.position = position;
        this.data = conversationTable;
        this.holder = conversationViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        ConversationAdapter.ConversationViewHolder conversationViewHolder = this.holder;
        ConversationTable conversationTable = this.data;
        ConversationAdapter conversationAdapter = this.adapter;
        // Any action other than 0 takes the right-side branch.
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(conversationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(conversationTable, "$data");
                Intrinsics.checkNotNullParameter(conversationViewHolder, "$holder");
                // speakText runs before speakIcon and lastConversation are updated. So when it
                // stops speech, it restores the icon of the previous tap, not this one.
                conversationAdapter.lastPosition = position;
                conversationAdapter.speakText(conversationTable.getOutputText(), conversationTable.getOutputCode(), conversationViewHolder.leftSpeak);
                conversationAdapter.speakIcon = conversationViewHolder.leftSpeak;
                conversationAdapter.lastConversation = conversationAdapter.history.get(position);
                return;
            default:
                Intrinsics.checkNotNullParameter(conversationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(conversationTable, "$data");
                Intrinsics.checkNotNullParameter(conversationViewHolder, "$holder");
                conversationAdapter.lastPosition = position;
                conversationAdapter.speakText(conversationTable.getOutputText(), conversationTable.getOutputCode(), conversationViewHolder.rightSpeak);
                conversationAdapter.speakIcon = conversationViewHolder.rightSpeak;
                conversationAdapter.lastConversation = conversationAdapter.history.get(position);
                return;
        }
    }
}
