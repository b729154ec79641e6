/*
 * View binding for the settings layout, finding its twelve views with a single findAll call.
 * inflate lists the ids alphabetically and the constructor reads the views by the same indexes, so
 * ids[i] and views[i] must stay in step: inserting an id shifts every later index in the
 * constructor. Only clipServiceSwitch is cast to its own type, CompoundButton; the rest stay plain
 * View.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brilerel.translate.all.languages.R;

/**
 * The settings screen (layout setting): back, the clipboard service row and its switch, and one row
 * per action.
 */
public final class SettingBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View appLanguage;

    @NonNull
    public final View backButton;

    @NonNull
    public final View clipService;

    @NonNull
    public final CompoundButton clipServiceSwitch;

    @NonNull
    public final View deleteAll;

    @NonNull
    public final View favourite;

    @NonNull
    public final View history;

    @NonNull
    public final View savedChat;

    @NonNull
    public final View shareApp;

    @NonNull
    public final View title;

    @NonNull
    public final View translateFrom;

    @NonNull
    public final View translateTo;

    private SettingBinding(@NonNull View root, @NonNull View[] views) {
        this.root = root;
        this.appLanguage = views[0];
        this.backButton = views[1];
        this.clipService = views[2];
        // Throws ClassCastException if the clip_service_switch view is not a CompoundButton, for
        // example a plain TextView.
        this.clipServiceSwitch = (CompoundButton) views[3];
        this.deleteAll = views[4];
        this.favourite = views[5];
        this.history = views[6];
        this.savedChat = views[7];
        this.shareApp = views[8];
        this.title = views[9];
        this.translateFrom = views[10];
        this.translateTo = views[11];
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and left unattached; the caller sets it as content.
        View root = inflater.inflate(R.layout.setting, null, false);
        int[] ids = {R.id.app_language, R.id.back_button, R.id.clip_service, R.id.clip_service_switch,
                R.id.delete_all, R.id.favourite, R.id.history, R.id.saved_chat, R.id.share_app, R.id.title,
                R.id.translate_from, R.id.translate_to};
        // Throws on the first missing id before the constructor runs; a layout without share_app,
        // for example, fails naming that id.
        View[] views = RequiredViews.findAll(root, ids);
        return new SettingBinding(root, views);
    }
}
