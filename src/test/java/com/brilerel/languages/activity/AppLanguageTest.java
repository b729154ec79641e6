/*
 * Builds the AppLanguage screen under Robolectric and checks it through its RecyclerView rows, its
 * stored "applanguage" preference and the intent it starts. A pick is followed into MainActivity,
 * built from the captured restart intent, to check the locale its resources end up with. The
 * default locale is saved for each test and put back after it.
 */
package com.brilerel.languages.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brilerel.translate.all.languages.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppLanguageTest {
    // the names MainActivity maps to a locale, as the user sees them (the Arabic one ends in a space)
    private static final String[] NAMES = {"English - English", "Fran\u00e7ais - French",
            "Russian - \u0440\u0443\u0441\u0441\u043a\u0438\u0439", "\u4e2d\u56fd\u4eba - Chinese",
            "Arabic - \u0639\u0631\u0628\u064a ", "T\u00fcrk - Turkish",
            "Hebrew - \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea", "\u0939\u093f\u0902\u0926\u0940 - Hindi",
            "Indonesia - Indonesian", "Italiano - Italian", "Thai - \u0e44\u0e17\u0e22",
            "Japanese - \u65e5\u672c\u8a9e", "Spanish - espa\u00f1ola"};

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Captured when each test instance is created, and JUnit makes a new instance for every test.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static View row(AppLanguage screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // A RecyclerView binds view holders only during layout; an exact 5000-pixel height leaves
        // room for all thirteen rows, so every position gets a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheThirteenLanguagesWithTheStoredOneChecked() {
        // commit writes synchronously, so the screen, created just after, sees NAMES[10], the Thai
        // entry.
        context.getSharedPreferences("Storage", Context.MODE_PRIVATE).edit().putString("applanguage", NAMES[10]).commit();
        AppLanguage screen = Robolectric.setupActivity(AppLanguage.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(NAMES.length, list.getAdapter().getItemCount());
        for (int i = 0; i < NAMES.length; i++) {
            View row = row(screen, i);
            assertEquals(NAMES[i], ((TextView) row.findViewById(R.id.language)).getText().toString());
            // Only the stored entry's radio button is checked.
            assertEquals(i == 10, ((RadioButton) row.findViewById(R.id.radiobutton)).isChecked());
        }
    }

    @Test
    public void pickStoresTheLanguageAndRestartsTheMainScreenInIt() {
        AppLanguage screen = Robolectric.setupActivity(AppLanguage.class);
        // Row 4 is the Arabic entry; its trailing space must be stored unchanged for the next
        // assertion to pass.
        row(screen, 4).performClick();
        assertEquals(NAMES[4], context.getSharedPreferences("Storage", Context.MODE_PRIVATE).getString("applanguage", null));

        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION;
        // Masking checks only these three flags, so the intent may carry others.
        assertEquals(flags, restart.getFlags() & flags);

        // Setting up MainActivity from that intent shows that the stored Arabic choice becomes the
        // ar locale of its configuration.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("ar", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void backClosesTheScreen() {
        AppLanguage screen = Robolectric.setupActivity(AppLanguage.class);
        screen.findViewById(R.id.back_button).performClick();
        assertEquals(true, screen.isFinishing());
    }
}
