/*
 * Shows a list of SavedConversationTable entries in a RecyclerView, one saved_chat_item row per
 * entry with the entry's name and its getTotalChat() count. onCreateViewHolder inflates a row and
 * records the parent's Context, which getContext() later hands to SavedChatItemClickListener.
 * onBindViewHolder fills the row and gives the whole row and its delete icon each a listener bound
 * to this adapter and the row's position. The list is the caller's own object and is read on every
 * bind and click, so whoever changes it must notify the adapter for the rows to rebind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerel.languages.database.entity.SavedConversationTable;
import com.brilerel.translate.all.languages.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Lists the saved conversations by name with their number of entries. A row tap opens the
 * conversation, its delete icon asks before deleting it (SavedChatItemClickListener).
 */
public final class SavedChatAdapter extends RecyclerView.Adapter<SavedChatAdapter.MyViewHolder> {
    /**
     * Null until onCreateViewHolder runs. Read it through getContext(), which throws instead of
     * returning null.
     */
    public Context context;
    public final List<SavedConversationTable> list;

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final View foreground;
        public final TextView name;
        public final TextView count;
        public final ImageView deleteIcon;

        public MyViewHolder(View view) {
            super(view);
            this.foreground = view.findViewById(R.id.foreground);
            this.name = view.findViewById(R.id.name);
            this.count = view.findViewById(R.id.count);
            this.deleteIcon = view.findViewById(R.id.delete_icon);
        }
    }

    public SavedChatAdapter(List<SavedConversationTable> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SavedConversationTable conversation = this.list.get(position);
        holder.name.setText(conversation.getName());
        // The count is turned into text first, so 12 shows as "12". Passing the int itself to
        // setText would be taken as a string resource id.
        holder.count.setText(String.valueOf(conversation.getTotalChat()));
        // Fresh listeners are made on every bind, so a recycled row always carries the position it
        // was last bound to.
        holder.itemView.setOnClickListener(new SavedChatItemClickListener(this, position, 1));
        holder.deleteIcon.setOnClickListener(new SavedChatItemClickListener(this, position, 0));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Context is captured here, as in the other adapters; getContext() throws before the first
        // view holder exists.
        this.context = viewGroup.getContext();
        return new MyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.saved_chat_item, viewGroup, false));
    }

    /**
     * Returns the recorded Context, or throws Kotlin's uninitialized-property exception when no
     * view holder has been created yet. The throw null after that call only meets Java's rule that
     * the method must end by returning or throwing.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
