/*
 * Lists LanguageModel entries with flag, name and meaning, marks the one whose name equals the
 * preference stored under type, and shows section headers. filterlist is what gets displayed. It
 * starts as the same list as languages, and because it can be replaced, getItemCount and binding
 * follow whatever it holds. onCreateViewHolder sets both context and the stored language, and
 * onBindViewHolder throws if language is still unset. A tap saves the choice through
 * ItemActionClickListener and closes the screen.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerel.languages.model.LanguageModel;
import com.brilerel.translate.all.languages.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

import java.util.ArrayList;

public class LanguageScreenAdapter extends RecyclerView.Adapter {
    /**
     * Starts as the same list object as languages. Assigning another list changes what is shown.
     */
    public ArrayList<LanguageModel> filterlist;
    public Context context;
    /**
     * Name stored under the type key, re-read on every onCreateViewHolder and shared by all rows.
     */
    public String language;
    public final ArrayList<LanguageModel> languages;
    /**
     * When true, every header is hidden, whatever showRecent or isheader say.
     */
    public boolean showHeaders = false;
    /**
     * Preference key for the selected name. It is also stored in the recent-language row, and
     * whether it contains "From" picks the flag key.
     */
    public final String type;
    /**
     * When true, row 0 shows a "Recent Languages" header instead of its own letter header.
     */
    public final boolean showRecent;

    public static final class LanguageScreenViewHolder extends RecyclerView.ViewHolder {
        public TextView language;
        public TextView meaning;
        public TextView header;
        public ImageView languageFlag;
        public ImageView selected;

        public LanguageScreenViewHolder(View view) {
            super(view);
            View languageView = view.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(languageView, "view.findViewById(R.id.name)");
            this.language = (TextView) languageView;
            View meaningView = view.findViewById(R.id.meaning);
            Intrinsics.checkNotNullExpressionValue(meaningView, "view.findViewById(R.id.meaning)");
            this.meaning = (TextView) meaningView;
            View headerView = view.findViewById(R.id.header);
            Intrinsics.checkNotNullExpressionValue(headerView, "view.findViewById(R.id.header)");
            this.header = (TextView) headerView;
            View languageFlagView = view.findViewById(R.id.flag);
            Intrinsics.checkNotNullExpressionValue(languageFlagView, "view.findViewById(R.id.flag)");
            this.languageFlag = (ImageView) languageFlagView;
            View selectedView = view.findViewById(R.id.selected);
            Intrinsics.checkNotNullExpressionValue(selectedView, "view.findViewById(R.id.selected)");
            this.selected = (ImageView) selectedView;
        }
    }

    /**
     * type is null-checked but languages is not.
     */
    public LanguageScreenAdapter(ArrayList<LanguageModel> languages, String type, boolean showRecent) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.languages = languages;
        this.type = type;
        this.showRecent = showRecent;
        this.filterlist = languages;
    }

    @Override
    public int getItemCount() {
        return this.filterlist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageScreenViewHolder holder = (LanguageScreenViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.filterlist.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "filterlist[position]");
        LanguageModel languageModel = (LanguageModel) item;
        holder.languageFlag.setImageResource(languageModel.getFlag());
        holder.language.setText(languageModel.getLanguageName());
        // For example, a meaning of Español is shown as "( Español )".
        holder.meaning.setText("( " + languageModel.getLanguageMeaning() + " )");
        String languageName = languageModel.getLanguageName();
        String storedLanguage = this.language;
        if (storedLanguage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("language");
            throw null;
        }
        // Only an exact, case-sensitive name match shows the selected mark.
        if (Intrinsics.areEqual(languageName, storedLanguage)) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.GONE);
        }
        // Headers are chosen in order: showHeaders hides all of them, and otherwise row 0 with
        // showRecent gets "Recent Languages". Every other row shows its first letter only if
        // isheader is set. For example, with showRecent true, row 0 shows "Recent Languages", and
        // a later header row named French shows "F".
        if (this.showHeaders) {
            holder.header.setVisibility(View.GONE);
        } else if (position != 0 || !this.showRecent) {
            if (languageModel.getIsheader()) {
                holder.header.setVisibility(View.VISIBLE);
                TextView textView = holder.header;
                // Takes the first character, so an empty name on a header row would throw
                // ArrayIndexOutOfBoundsException.
                char[] charArray = languageModel.getLanguageName().toCharArray();
                Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
                textView.setText(String.valueOf(charArray[0]));
            } else {
                holder.header.setVisibility(View.GONE);
            }
        } else {
            holder.header.setVisibility(View.VISIBLE);
            holder.header.setText("Recent Languages");
        }
        // A new listener is built on each bind, capturing the entry shown at that position.
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, languageModel));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_screen_item, viewGroup, false);
        Context parentContext = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        Intrinsics.checkNotNullParameter(parentContext, "<set-?>");
        this.context = parentContext;
        // Read once per created holder rather than per bind, and shared by all rows.
        String storedPreference = AppUtils.getStoredPreference(getContext(), this.type);
        // Throws if getStoredPreference returns null for this type.
        Intrinsics.checkNotNullParameter(storedPreference, "<set-?>");
        this.language = storedPreference;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new LanguageScreenViewHolder(itemView);
    }

    /**
     * Throws if called before the first onCreateViewHolder.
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
