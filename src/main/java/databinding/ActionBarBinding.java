/*
 * View binding for a bar whose only looked-up child is the menu button. bind() is the sole way to
 * build one and fails through RequiredViews when menu_button is absent below rootView, so
 * menuButton is never null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brilerel.translate.all.languages.R;

/**
 * The main screen's top bar (layout action_bar): the menu button that opens the drawer.
 */
public final class ActionBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView menuButton;

    private ActionBarBinding(@NonNull View rootView, @NonNull ImageView menuButton) {
        this.rootView = rootView;
        this.menuButton = menuButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View rootView) {
        return new ActionBarBinding(rootView, RequiredViews.find(rootView, R.id.menu_button));
    }
}
