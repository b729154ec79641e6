package app.ui;

import android.view.View;

import androidx.appcompat.app.b_2;

import com.brilerel.languages.activity.SavedChat;
import com.brilerel.translate.all.languages.R;

import e9.NullChecks;
import app.contexts.ContextHelper;

public final class SavedChatClickListener implements View.OnClickListener {
    public final SavedChat chat;
    public final int kind;

    public SavedChatClickListener(SavedChat savedChat, int kind) {
        this.kind = kind;
        this.chat = savedChat;
    }

    @Override
    public final void onClick(View view) {
        // kind comes from the caller: 0 closes the screen, any other value opens the delete-all
        // confirmation.
        switch (this.kind) {
            case 0: {
                SavedChat this$0 = (SavedChat) this.chat;
                NullChecks.checkParameter(this$0, "this$0");
                this$0.finish();
                return;
            }
            default: {
                SavedChat this$02 = (SavedChat) this.chat;
                NullChecks.checkParameter(this$02, "this$0");
                b_2.a_2 builder = new b_2.a_2(this$02);
                builder.b(R.string.deleteall);
                // Confirming runs DeleteAllClickListener for this screen; declining uses the
                // shared DismissClickListener2 instance.
                builder.d(R.string.yes, new DeleteAllClickListener(this$02));
                builder.c(R.string.no, DismissClickListener2.INSTANCE);
                builder.e().i(-2).setTextColor(ContextHelper.getColor(this$02, R.color.color_top_overlay_transparent));
                return;
            }
        }
    }
}
