/*
 * Saves the clipboard switch's state as a boolean preference each time it changes, whether the
 * user or code flipped it.
 */
package app.ui;

import android.widget.CompoundButton;

import com.brilerel.languages.activity.Setting;

import app.util.AppUtils;

// Stores the clipboard service switch state.
public final class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Setting setting;

    public SettingCheckListener(Setting setting) {
        this.setting = setting;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The boolean is stored as the text "true" or "false".
        AppUtils.savePreference(setting, "bool", "clipservice", String.valueOf(isChecked));
    }
}
