/*
 * Inflates the conversation layout once, looks up fifteen ids under its root, and keeps the found
 * views in final fields, casting where a field needs TextView or RecyclerView. The nested
 * EmptyStateBinding groups the icon and label of the included actions. getRoot returns the
 * inflated root, which the caller attaches.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilerel.translate.all.languages.R;

import databinding.RequiredViews;

/**
 * The conversation screen (layout conversation): top bar, language labels, the entries with their
 * empty view, and the two sides with their microphone panels.
 */
public final class ConversationBinding implements ViewBinding {
    /**
     * The included actions (layout conversation_actions) that are shown only while there are
     * entries: the delete-all icon and its label.
     */
    public static final class EmptyStateBinding {
        @NonNull
        public final View emptyIcon;

        @NonNull
        public final View emptyText;

        /**
         * Private: only inflate builds it, from two views found under the screen's root.
         */
        private EmptyStateBinding(@NonNull View emptyIcon, @NonNull View emptyText) {
            this.emptyIcon = emptyIcon;
            this.emptyText = emptyText;
        }
    }

    @NonNull
    public final View root;

    @NonNull
    public final View back;

    @NonNull
    public final View save;

    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final TextView inputLanguage;

    @NonNull
    public final TextView outputLanguage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View emptyView;

    @NonNull
    public final TextView inputButton;

    @NonNull
    public final TextView outputButton;

    @NonNull
    public final View inputLayout;

    @NonNull
    public final View outputLayout;

    @NonNull
    public final View inputMic;

    @NonNull
    public final View outputMic;

    /**
     * Reads views by position, so each index here must match the place of its id in inflate's id
     * array. A cast throws ClassCastException if the layout's view under that id is not a TextView
     * or RecyclerView.
     */
    private ConversationBinding(@NonNull View root, @NonNull View[] views, @NonNull EmptyStateBinding emptyState) {
        this.root = root;
        this.back = views[0];
        this.save = views[1];
        this.inputLanguage = (TextView) views[2];
        this.outputLanguage = (TextView) views[3];
        this.recyclerView = (RecyclerView) views[4];
        this.emptyView = views[5];
        this.inputButton = (TextView) views[6];
        this.outputButton = (TextView) views[7];
        this.inputLayout = views[8];
        this.outputLayout = views[9];
        this.inputMic = views[10];
        this.outputMic = views[11];
        this.emptyState = emptyState;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes take effect only once the caller
        // adds it to a container, for example with setContentView.
        View root = inflater.inflate(R.layout.conversation, null, false);
        // views[i] corresponds to ids[i]: adding or reordering an id means shifting every index
        // read after it, both in the constructor and in the EmptyStateBinding call.
        int[] ids = {R.id.back, R.id.save, R.id.input_language, R.id.output_language, R.id.recycler_view,
                R.id.empty_view, R.id.input_button, R.id.output_button, R.id.input_layout, R.id.output_layout,
                R.id.input_mic, R.id.output_mic, R.id.empty_state, R.id.empty_icon, R.id.empty_text};
        View[] views = RequiredViews.findAll(root, ids);
        // Positions 13 and 14 are the empty icon and text, found through the same lookup as the
        // other views.
        return new ConversationBinding(root, views, new EmptyStateBinding(views[13], views[14]));
    }
}
