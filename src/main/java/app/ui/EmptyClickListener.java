/*
 * Click listener that does nothing for either kind; attaching it still makes the view clickable,
 * so its clicks are taken with no action.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener favouriteClick = new EmptyClickListener(0);
    public static final EmptyClickListener settingClick = new EmptyClickListener(1);
    public final int kind;

    public EmptyClickListener(int kind) { this.kind = kind; }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
