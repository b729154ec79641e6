/*
 * Sends a click back to the activity that created the listener. The constructor's argument type
 * fixes kind: AppLanguage gives 0 and a back press, while Favourite gives 1 and FullScreen gives
 * 2, and both of those finish their activity.
 */
package app.ui;

import android.view.View;

import com.brilerel.languages.activity.AppLanguage;
import com.brilerel.languages.activity.Favourite;
import com.brilerel.languages.activity.FullScreen;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several activities; {@code kind} selects the action.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(FullScreen target) {
        this.kind = 2;
        this.target = target;
    }

    public ActivityClickListener(AppLanguage target) {
        this.kind = 0;
        this.target = target;
    }

    public ActivityClickListener(Favourite target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The constructors only set 0, 1 or 2, so the default branch is reached only for a
        // FullScreen target.
        switch (this.kind) {
            case 0: {
                AppLanguage appLanguage = (AppLanguage) this.target;
                Intrinsics.checkNotNullParameter(appLanguage, "this$0");
                // Goes through the back dispatcher, so any registered back callback runs instead
                // of a direct finish.
                appLanguage.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                Favourite favourite = (Favourite) this.target;
                Intrinsics.checkNotNullParameter(favourite, "this$0");
                favourite.finish();
                return;
            }
            default: {
                FullScreen fullScreen = (FullScreen) this.target;
                Intrinsics.checkNotNullParameter(fullScreen, "this$0");
                fullScreen.finish();
                return;
            }
        }
    }
}
