package app.ui;

import androidx.lifecycle.LiveData;

import com.brilerel.languages.activity.Conversation;

public final class ConversationObserver extends x8.g_2 implements w8.l_2 {
    public final Conversation conversation;

    public ConversationObserver(Conversation conversation) {
        super(1);
        this.conversation = conversation;
    }

    @Override
    public Object i(Object p1) {
        LiveData it = (LiveData) p1;
        e9.v_2.e(it, "it");
        // Each LiveData received is given a new ConversationResultHandler of kind 1, with the
        // conversation passed as the first argument.
        it.f(conversation, new ConversationResultHandler(conversation, 1));
        return o8.j_2.a;
    }
}
