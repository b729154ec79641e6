/*
 * Turns each click on the settings screen into one action on the Setting activity, chosen by the
 * mode fixed at construction. Most modes open another screen. The others confirm deleting all
 * data, close the screen, flip the clipboard switch or share the app through a chooser. Modes 0 to
 * 8 have their own branches, and any other value opens the target-language picker.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.brilerel.languages.activity.AppLanguage;
import com.brilerel.languages.activity.Favourite;
import com.brilerel.languages.activity.History;
import com.brilerel.languages.activity.LanguageScreen;
import com.brilerel.languages.activity.SavedChat;
import com.brilerel.languages.activity.Setting;
import com.brilerel.translate.all.languages.R;

import databinding.SettingBinding;

// Handles the clicks of the settings screen; mode selects the action.
public final class SettingClickListener implements View.OnClickListener {
    public final int mode;
    public final Setting setting;
    /**
     * The switch has only a default branch, so the activity is stored whatever the mode.
     */
    public SettingClickListener(Setting setting, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.setting = setting;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Setting setting = this.setting;
                AlertDialog.Builder builder = new AlertDialog.Builder(setting);
                builder.setMessage(R.string.deleteall);
                // Nothing is deleted until the user picks yes, which runs DeleteAllClickListener;
                // no goes to a shared dismiss listener.
                builder.setPositiveButton(R.string.yes, new DeleteAllClickListener(setting));
                builder.setNegativeButton(R.string.no, DismissDialogListener.settingDismiss);
                final AlertDialog dialog = builder.show();
                Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                // The dialog's buttons exist only after show(), so the colour is set afterwards.
                button.setTextColor(ContextCompat.getColor(setting, R.color.color_top_overlay_transparent));
                break;
            }
            case 1: {
                Activity activity = this.setting;
                activity.finish();
                break;
            }
            case 2: {
                Setting setting = this.setting;
                SettingBinding binding = setting.binding;
                // setChecked notifies the switch's checked-change listener, if one is set, just as
                // a user toggle would.
                binding.clipServiceSwitch.setChecked(!binding.clipServiceSwitch.isChecked());
                break;
            }
            case 3: {
                Activity activity = this.setting;
                Intent intent = new Intent(activity, History.class);
                activity.startActivity(intent);
                break;
            }
            case 4: {
                Activity activity = this.setting;
                Intent intent = new Intent(activity, Favourite.class);
                activity.startActivity(intent);
                break;
            }
            case 5: {
                Activity activity = this.setting;
                Intent intent = new Intent(activity, SavedChat.class);
                activity.startActivity(intent);
                break;
            }
            case 6: {
                Activity activity = this.setting;
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.translator");
                // ACTION_SEND with type text/plain lets the chooser offer any app that accepts
                // plain text; the store link is appended to the message.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "I suggest you to use \"Language Translator\" to overcome any language barrier.\n" + uri);
                // createChooser asks every time instead of using a default app, and its title
                // comes from a string resource.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.applink)));
                break;
            }
            case 7: {
                Activity activity = this.setting;
                Intent intent = new Intent(activity, AppLanguage.class);
                activity.startActivity(intent);
                break;
            }
            case 8: {
                Activity activity = this.setting;
                // The "type" extra picks which side LanguageScreen edits; the camera screen uses
                // the same two values.
                Intent intent = new Intent(activity, LanguageScreen.class).putExtra("type", "Translate From");
                activity.startActivity(intent);
                break;
            }
            default: {
                Activity activity = this.setting;
                Intent intent = new Intent(activity, LanguageScreen.class).putExtra("type", "Translate To");
                activity.startActivity(intent);
                break;
            }
        }
    }
}
