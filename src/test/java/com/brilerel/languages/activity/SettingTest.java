/*
 * Checks the settings screen: its back button, the clipboard switch and the preference it stores,
 * the delete-all prompt, the rows that open other screens and the share-the-app chooser.
 * Preferences are seeded and read directly in the "Storage" file. Tests that need rows insert them
 * before the activity is created. Each test starts its own Setting activity, and the database is
 * reset afterwards so inserted rows do not carry over.
 */
package com.brilerel.languages.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.brilerel.languages.database.CreateDatabase;
import com.brilerel.languages.database.Databases;
import com.brilerel.languages.database.entity.RecentLanguageTable;
import com.brilerel.languages.database.entity.TranslationTable;
import com.brilerel.translate.all.languages.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The preference file the screen reads, used here both to seed the switch state and to check
     * what the screen wrote.
     */
    private final SharedPreferences storage = context.getSharedPreferences("Storage", Context.MODE_PRIVATE);

    @After
    public void reset() throws Exception {
        Databases.reset();
    }

    @Test
    public void backClosesTheScreen() {
        Setting setting = Robolectric.setupActivity(Setting.class);
        setting.binding.backButton.performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void clipboardSwitchShowsAndStoresClipserviceAndItsRowTogglesIt() {
        // commit writes synchronously, so the value is in place before the activity is set up and
        // reads it.
        storage.edit().putBoolean("clipservice", true).commit();
        Setting setting = Robolectric.setupActivity(Setting.class);
        assertTrue(setting.binding.clipServiceSwitch.isChecked());

        // Clicking the row, not the switch, also toggles the switch and stores false.
        setting.binding.clipService.performClick();
        assertFalse(setting.binding.clipServiceSwitch.isChecked());
        assertFalse(storage.getBoolean("clipservice", true));

        // Clicking the switch itself stores true again.
        setting.binding.clipServiceSwitch.performClick();
        assertTrue(storage.getBoolean("clipservice", false));
    }

    @Test
    public void deleteAllAsksThenYesEmptiesHistoryAndRecentsAndNoKeepsThem() {
        CreateDatabase database = CreateDatabase.getDatabase(context);
        // One history row and one recent "Translate To" language, so both tables have something
        // for delete-all to remove.
        database.translationDao().insert(new TranslationTable(0, "cat", "en", "English", 1, "gato", "es", "Spanish", 2, false));
        database.recentLanguageDao().insert(new RecentLanguageTable("Translate To", "German", "Deutsch", "de-DE", R.drawable.flag_germany));
        Setting setting = Robolectric.setupActivity(Setting.class);

        setting.binding.deleteAll.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the prompt and leaves both tables untouched.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, database.translationDao().getAll().size());
        assertEquals(1, database.recentLanguageDao().getRecentLanguages("Translate To").size());

        setting.binding.deleteAll.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button empties both the history table and the recent languages.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(database.translationDao().getAll().isEmpty());
        assertTrue(database.recentLanguageDao().getRecentLanguages("Translate To").isEmpty());
        // The toast text is compared exactly, trailing space included.
        assertEquals("Delete All History ", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks a settings row, checks which activity it started and returns the intent so callers
     * can check its extras.
     */
    private static Intent opened(Setting setting, View row, Class<?> screen) {
        row.performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void rowsOpenTheirScreens() {
        Setting setting = Robolectric.setupActivity(Setting.class);
        opened(setting, setting.binding.history, History.class);
        opened(setting, setting.binding.favourite, Favourite.class);
        opened(setting, setting.binding.savedChat, SavedChat.class);
        opened(setting, setting.binding.appLanguage, AppLanguage.class);
        // Both language rows open the same language screen and differ only in the "type" extra.
        assertEquals("Translate From", opened(setting, setting.binding.translateFrom, LanguageScreen.class).getStringExtra("type"));
        assertEquals("Translate To", opened(setting, setting.binding.translateTo, LanguageScreen.class).getStringExtra("type"));
    }

    @Test
    public void shareTheAppOffersAChooserWithTheMessageAndTheStoreLink() {
        Setting setting = Robolectric.setupActivity(Setting.class);
        setting.binding.shareApp.performClick();
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries its own title; the send intent is nested in EXTRA_INTENT.
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // Only the start of the message and its final line with the store link are checked, so the
        // wording between them can change.
        assertTrue(text.startsWith("I suggest you to use \"Language Translator\""));
        assertTrue(text.endsWith("\nhttps://play.google.com/store/apps/details?id=com.example.translator"));
    }
}
