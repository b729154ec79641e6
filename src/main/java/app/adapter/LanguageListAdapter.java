/*
 * Shows a fixed array of app-language names, each with a radio button. A radio is checked when its
 * name equals the stored "applanguage" preference. Tapping a row or its radio goes through
 * SelectionClickListener, which saves the name and restarts MainActivity. The context is captured
 * in onCreateViewHolder, and getContext throws until then.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerel.translate.all.languages.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

public final class LanguageListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's array, indexed directly by adapter position here and in SelectionClickListener.
     */
    public final String[] languages;

    public static final class LanguageListViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public RadioButton radio;

        public LanguageListViewHolder(View view) {
            super(view);
            View textView = view.findViewById(R.id.language);
            Intrinsics.checkNotNullExpressionValue(textView, "view.findViewById(R.id.language)");
            this.text = (TextView) textView;
            View radioView = view.findViewById(R.id.radiobutton);
            Intrinsics.checkNotNullExpressionValue(radioView, "view.findViewById(R.id.radiobutton)");
            this.radio = (RadioButton) radioView;
        }
    }

    public LanguageListAdapter(String[] languages) {
        this.languages = languages;
    }

    @Override
    public int getItemCount() {
        return this.languages.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageListViewHolder holder = (LanguageListViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.text.setText(this.languages[position]);
        // The preference is read on every bind. areEqual is null-safe, so when nothing is stored,
        // no radio is checked.
        holder.radio.setChecked(Intrinsics.areEqual(this.languages[position], AppUtils.getStoredPreference(getContext(), "applanguage")));
        // The row and its radio use actions 0 and 1, which do the same thing.
        holder.itemView.setOnClickListener(new SelectionClickListener(this, position, 0));
        holder.radio.setOnClickListener(new SelectionClickListener(this, position, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_language_item, viewGroup, false);
        Context parentContext = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        Intrinsics.checkNotNullParameter(parentContext, "<set-?>");
        // Must be set before any bind, because onBindViewHolder calls getContext.
        this.context = parentContext;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new LanguageListViewHolder(itemView);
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
