/*
 * One click listener serves LanguageListAdapter and TranslationAdapter, with action choosing the
 * branch and target cast to match. Actions 0 and 1 save the tapped app-language name under
 * "applanguage" and start MainActivity in a fresh task. Action 2 loads a saved TranslationTable
 * into the host MainActivity's views when the adapter has a host. Without a host, it starts
 * MainActivity with the entry as the "object" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.brilerel.languages.activity.MainActivity;
import com.brilerel.languages.database.entity.TranslationTable;
import com.brilerel.translate.all.languages.R;

import kotlin.Unit;

import databinding.MainBinding;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

public final class SelectionClickListener implements View.OnClickListener {
    // 0: app language row, 1: its radio button, 2: history item
    public final int action;
    /**
     * A LanguageListAdapter for actions 0 and 1, or a TranslationAdapter for action 2.
     */
    public final Object target;
    /**
     * Bind-time position. Each branch indexes the adapter's list with it at click time.
     */
    public final int position;

    /**
     * The constructor does not check action, so callers must pass 0 or 1.
     */
    public SelectionClickListener(LanguageListAdapter adapter, int position, int action) {
        this.action = action;
        this.target = adapter;
        this.position = position;
    }

    /**
     * Always uses action 2, so the default branch's cast matches.
     */
    public SelectionClickListener(TranslationAdapter adapter, int position) {
        this.action = 2;
        this.target = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        Object target = this.target;
        switch (action) {
            case 0:
                LanguageListAdapter languageListAdapter = (LanguageListAdapter) target;
                Intrinsics.checkNotNullParameter(languageListAdapter, "this$0");
                // Saved as a "string" preference, which LanguageListAdapter compares against on
                // each bind.
                AppUtils.savePreference(languageListAdapter.getContext(), "string", "applanguage", languageListAdapter.languages[position]);
                // NEW_TASK combined with CLEAR_TASK clears the current task and makes MainActivity
                // its new root, so every screen is recreated after the preference changes.
                // NO_ANIMATION suppresses the transition.
                languageListAdapter.getContext().startActivity(new Intent(languageListAdapter.getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION));
                return;
            // Same as case 0. The radio button gives the same result as tapping the row.
            case 1:
                LanguageListAdapter languageListAdapter2 = (LanguageListAdapter) target;
                Intrinsics.checkNotNullParameter(languageListAdapter2, "this$0");
                AppUtils.savePreference(languageListAdapter2.getContext(), "string", "applanguage", languageListAdapter2.languages[position]);
                languageListAdapter2.getContext().startActivity(new Intent(languageListAdapter2.getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION));
                return;
            // Any action other than 0 or 1 is treated as a history click, so target must be a
            // TranslationAdapter.
            default:
                // Stays null unless a host handles the click, and null selects the fallback that
                // starts MainActivity.
                Unit result = null;
                TranslationAdapter historyAdapter = (TranslationAdapter) target;
                Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                // host is typed as ItemListener but is cast to MainActivity below, so any other
                // implementation throws ClassCastException.
                TranslationAdapter.ItemListener historyHost = historyAdapter.host;
                if (historyHost != null) {
                    Object item = historyAdapter.list.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "historyList[position]");
                    TranslationTable translationTable = (TranslationTable) item;
                    MainActivity mainActivity = (MainActivity) historyHost;
                    // Set before any view changes, so the activity's current entry matches what
                    // the views will show.
                    mainActivity.translationTable = translationTable;
                    // binding is re-read and null-checked before each view access, and each check
                    // throws if binding was never set.
                    MainBinding binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The stored input replaces whatever the field held.
                    binding.main.inputtext.setText(translationTable.getInputText());
                    binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.main.inputtext.requestFocus();
                    binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The output area is made visible, since the loaded entry already has a
                    // translation to show.
                    binding.main.outputview.setVisibility(View.VISIBLE);
                    binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.main.outputText.setText(translationTable.getOutputText());
                    // The star follows isFavourite: yellow when true, white when false.
                    if (translationTable.isFavourite()) {
                        binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.main.ivFavoriteOutputMain.setImageResource(R.drawable.ic_star_yellow);
                    } else {
                        binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.main.ivFavoriteOutputMain.setImageResource(R.drawable.ic_star_white);
                    }
                    binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.main.outputLanguage.setText(translationTable.getOutputLngName());
                    binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The left label gets the input language and the right label gets the output
                    // language.
                    binding.main.leftlng.setText(translationTable.getInputLngName());
                    binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The output language name goes both here and into outputLanguage above.
                    binding.main.rightlng.setText(translationTable.getOutputLngName());
                    // The keyboard goes last, after translationTable and all the views are updated.
                    mainActivity.getViewModel().hideKeyboard(mainActivity);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    // This fallback runs only without a host. CLEAR_TOP reuses an existing
                    // MainActivity by closing the activities above it, and the entry is passed as
                    // the "object" extra, which this putExtra call allows only because
                    // TranslationTable is Parcelable or Serializable.
                    historyAdapter.getContext().startActivity(new Intent(historyAdapter.getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("object", historyAdapter.list.get(position)));
                    return;
                }
                return;
        }
    }
}
