/*
 * Updates the history screen each time a list of saved translations is emitted. With no entries it
 * shows the empty view and hides the list. Otherwise it hides the empty view, shows the recycler
 * view and gives it a new TranslationAdapter over the list. The adapter is kept on the screen in
 * historyAdapter before it is attached, and every emission builds a new one.
 */
package app.ui;

import android.view.View;

import com.brilerel.languages.activity.History;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.adapter.TranslationAdapter;
import app.databinding.ListBinding;

public final class HistoryListObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final History history;

    public HistoryListObserver(History history) {
        super(1);
        this.history = history;
    }

    @Override
    public Unit invoke(Object p1) {
        List list = (List) p1;
        Intrinsics.checkNotNullParameter(list, "list");
        if (list.isEmpty()) {
            // Throws UninitializedPropertyAccessException if the screen has not set binding before
            // the first emission.
            ListBinding listBinding = history.binding;
            if (listBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listBinding.emptyView.setVisibility(View.VISIBLE);
            ListBinding listBinding2 = history.binding;
            if (listBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listBinding2.recyclerView.setVisibility(View.GONE);
        } else {
            ListBinding listBinding3 = history.binding;
            if (listBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listBinding3.emptyView.setVisibility(View.GONE);
            ListBinding listBinding4 = history.binding;
            if (listBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listBinding4.recyclerView.setVisibility(View.VISIBLE);
            // The cast requires an ArrayList; both extra arguments are null here, while the
            // favourite screen passes a "favourite" tag.
            history.historyAdapter = new TranslationAdapter((ArrayList) list, null, null);
            History history = this.history;
            ListBinding listBinding5 = history.binding;
            if (listBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listBinding5.recyclerView.setAdapter(history.historyAdapter);
        }
        return Unit.INSTANCE;
    }
}
