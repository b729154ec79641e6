/*
 * Updates the favourite screen each time a list of favourite translations is emitted. An empty
 * list shows the empty view and hides the recycler view. A non-empty one hides the empty view,
 * shows the recycler view and gives it a new TranslationAdapter over the list. The adapter is
 * stored on the screen before being attached, and every emission replaces it instead of updating
 * the old one.
 */
package app.ui;

import android.view.View;

import com.brilerel.languages.activity.Favourite;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.adapter.TranslationAdapter;
import app.databinding.ListBinding;

public final class FavouriteListObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Favourite favourite;

    public FavouriteListObserver(Favourite favourite) {
        super(1);
        this.favourite = favourite;
    }

    @Override
    public Unit invoke(Object p1) {
        List list = (List) p1;
        Intrinsics.checkNotNullParameter(list, "list");
        if (list.isEmpty()) {
            // binding must be set before the first emission, or
            // UninitializedPropertyAccessException is thrown.
            ListBinding listBinding = favourite.binding;
            if (listBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listBinding.emptyView.setVisibility(View.VISIBLE);
            ListBinding listBinding2 = favourite.binding;
            if (listBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listBinding2.recyclerView.setVisibility(View.GONE);
        } else {
            ListBinding listBinding3 = favourite.binding;
            if (listBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listBinding3.emptyView.setVisibility(View.GONE);
            ListBinding listBinding4 = favourite.binding;
            if (listBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listBinding4.recyclerView.setVisibility(View.VISIBLE);
            // The list is cast to ArrayList, so the emitted value must be one; the "favourite"
            // argument sets this adapter apart from the history one, which passes null.
            favourite.adapter = new TranslationAdapter((ArrayList) list, null, "favourite");
            Favourite favourite = this.favourite;
            ListBinding listBinding5 = favourite.binding;
            if (listBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listBinding5.recyclerView.setAdapter(favourite.adapter);
        }
        return Unit.INSTANCE;
    }
}
