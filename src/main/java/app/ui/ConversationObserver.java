/*
 * Receives a LiveData as a Kotlin one-argument function and subscribes a new
 * ConversationResultHandler to it with the conversation screen as lifecycle owner, so updates
 * arrive only while the screen is active and the subscription ends when it is destroyed.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.brilerel.languages.activity.Conversation;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Conversation conversation;

    public ConversationObserver(Conversation conversation) {
        super(1);
        this.conversation = conversation;
    }

    @Override
    public Object invoke(Object p1) {
        LiveData it = (LiveData) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // Each LiveData received is observed by a new ConversationResultHandler for the
        // conversation.
        it.observe(conversation, new ConversationResultHandler(conversation));
        return kotlin.Unit.INSTANCE;
    }
}
