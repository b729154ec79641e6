/*
 * Shows TranslationTable entries in a RecyclerView, one translation_item row per entry. Each row
 * shows the source and result text, the two language names, both flags, and a star whose drawable
 * follows isFavourite(). onCreateViewHolder inflates a row and records the parent's Context for
 * getContext(). onBindViewHolder fills the row, attaches SelectionClickListener to the whole row
 * and DialogClickListener to the star; both get this adapter and the bound position, and the star
 * listener also gets the holder. Only list is null-checked at construction: host and mode are kept
 * exactly as given, null included.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerel.languages.database.entity.TranslationTable;
import com.brilerel.translate.all.languages.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.DialogClickListener;

import java.util.ArrayList;

/**
 * Lists saved translations: the recent list of the main screen (host set), History and Favourites.
 * A row tap opens the translation (SelectionClickListener), its star toggles the favourite mark
 * (DialogClickListener); in mode "favourite" an un-starred row leaves the list.
 */
public final class TranslationAdapter extends RecyclerView.Adapter<TranslationAdapter.MyViewHolder> {
    public Context context;
    public final ArrayList<TranslationTable> list;
    /**
     * ItemListener declares no methods, so this field only carries the screen's reference to
     * whoever reads it from the adapter.
     */
    public final ItemListener host;
    public final String mode;

    /**
     * The screen that shows a tapped row in place instead of opening the main screen.
     */
    public interface ItemListener {
    }

    /**
     * Looks each row view up once when the holder is made, so binding a recycled row needs no
     * further lookups.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final View foreground;
        public final TextView inputText;
        public final TextView outputText;
        public final TextView languages;
        public final ImageView inputFlag;
        public final ImageView outputFlag;
        public final ImageView favouriteIcon;

        public MyViewHolder(View view) {
            super(view);
            this.foreground = view.findViewById(R.id.foreground);
            this.inputText = view.findViewById(R.id.input_text);
            this.outputText = view.findViewById(R.id.output_text);
            this.languages = view.findViewById(R.id.languages);
            this.inputFlag = view.findViewById(R.id.input_flag);
            this.outputFlag = view.findViewById(R.id.output_flag);
            this.favouriteIcon = view.findViewById(R.id.favourite_icon);
        }
    }

    public TranslationAdapter(ArrayList<TranslationTable> list, ItemListener host, String mode) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        this.host = host;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TranslationTable translation = this.list.get(position);
        holder.inputText.setText(translation.getInputText());
        holder.outputText.setText(translation.getOutputText());
        // The two names are joined with " - ", so English and French give "English - French".
        holder.languages.setText(translation.getInputLngName() + " - " + translation.getOutputLngName());
        // The entity's values are used directly as drawable resource ids; a 0 leaves the image
        // empty.
        holder.inputFlag.setImageResource(translation.getInputdrawable());
        holder.outputFlag.setImageResource(translation.getOutputdrawable());
        // The star is set on every bind, because a recycled holder still shows the icon of the row
        // it displayed before.
        holder.favouriteIcon.setImageResource(translation.isFavourite() ? R.drawable.ic_star_yellow : R.drawable.ic_star_grey);
        // New listeners on each bind carry this bind's position and replace the ones the recycled
        // holder had.
        holder.itemView.setOnClickListener(new SelectionClickListener(this, position));
        holder.favouriteIcon.setOnClickListener(new DialogClickListener(this, position, holder));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Context is captured here, as in the other adapters; getContext() throws before the first
        // view holder exists.
        this.context = viewGroup.getContext();
        return new MyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.translation_item, viewGroup, false));
    }

    /**
     * Same guard as SavedChatAdapter: throws the uninitialized-property exception until
     * onCreateViewHolder has stored a Context.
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
