/*
 * Builds the language picker's list each time the recent-language rows change. Each recent row is
 * matched to a LanguageModel by name, marked as a non-header row and placed first, followed by the
 * full list from AppUtils. A new LanguageScreenAdapter, built from that list, the screen's type
 * and a flag saying whether recent rows exist, replaces screen.adapter. It is attached to the
 * recycler view, and SearchTextWatcher later filters through that adapter.
 */
package app.ui;

import com.brilerel.languages.activity.LanguageScreen;
import com.brilerel.languages.database.entity.RecentLanguageTable;
import com.brilerel.languages.model.LanguageModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.adapter.LanguageScreenAdapter;
import app.databinding.LanguageScreenBinding;
import app.translate.LanguageViewModel;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageListObserver extends Lambda implements Function1 {
    public final LanguageScreen screen;

    public LanguageListObserver(LanguageScreen screen) {
        super(1);
        this.screen = screen;
    }

    @Override
    public Object invoke(Object p1) {
        List list = (List) p1;
        Intrinsics.checkNotNullParameter(list, "it");
        ArrayList<LanguageModel> languageList = new ArrayList<>();

        // Recent languages first, falling back to the first known language when a name is not found
        for (RecentLanguageTable language : (Iterable<RecentLanguageTable>) list) {
            // The view model is read again for each row; its languages list must not be empty,
            // since a name with no match takes element 0.
            LanguageViewModel viewModel = screen.viewModel.getValue();
            String name = language.getName();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(name, "language");
            Iterator<LanguageModel> iterator = viewModel.languages.iterator();
            LanguageModel languageModel;
            // Linear search by exact name: a row whose name equals that of languages[3] yields
            // that model, while an unknown name yields languages[0].
            while (true) {
                if (!iterator.hasNext()) {
                    Object first = viewModel.languages.get(0);
                    Intrinsics.checkNotNullExpressionValue(first, "allLanguage[0]");
                    languageModel = (LanguageModel) first;
                    break;
                }
                languageModel = iterator.next();
                if (Intrinsics.areEqual(languageModel.getLanguageName(), name)) {
                    break;
                }
            }
            // Changes the model object itself, since the matched instance from the view model is
            // added directly rather than a copy.
            languageModel.setIsheader(false);
            languageList.add(languageModel);
        }

        // Recent entries keep the top places: with two recent rows they fill positions 0 and 1,
        // and the full list starts at position 2.
        languageList.addAll(AppUtils.getLanguageList());
        LanguageScreenAdapter adapter;
        // The adapter's boolean is true only when at least one recent language was emitted. The
        // screen's type is passed in either way.
        if (list.isEmpty()) {
            // Both branches check binding before building the adapter, so an unset binding throws
            // before anything is replaced.
            LanguageScreenBinding binding = screen.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            adapter = new LanguageScreenAdapter(languageList, screen.type, false);
        } else {
            LanguageScreenBinding binding = screen.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            adapter = new LanguageScreenAdapter(languageList, screen.type, true);
        }
        screen.adapter = adapter;
        LanguageScreenBinding binding = screen.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.recyclerView.setAdapter(screen.adapter);
        return Unit.INSTANCE;
    }
}
