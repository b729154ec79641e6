/*
 * Checks LanguageScreen opened with a "type" of "Translate From" or "Translate To". Recents of
 * that type come first under a "Recent Languages" header, then the full list with letter headers,
 * and the stored choice is checked in both places. Search filters names ignoring case, and back
 * closes the search before the screen. A pick stores the name and flag in the "Storage"
 * preferences under that type's keys, records a recent of that type and finishes. open waits for
 * the adapter, row lays out a tall list so distant positions are bound, and position looks a
 * language up in the adapter's filterlist.
 */
package com.brilerel.languages.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brilerel.languages.database.CreateDatabase;
import com.brilerel.languages.database.Databases;
import com.brilerel.languages.database.entity.RecentLanguageTable;
import com.brilerel.translate.all.languages.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class LanguageScreenTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The preference file that the tests read the screen's picks from.
     */
    private final SharedPreferences storage = context.getSharedPreferences("Storage", Context.MODE_PRIVATE);
    /**
     * The number of languages, which is the full list's length when no search is active.
     */
    private final int all = AppUtils.getLanguageList().size();

    @After
    public void reset() throws Exception {
        Databases.reset();
    }

    private LanguageScreen open(String type) throws Exception {
        Intent intent = new Intent(context, LanguageScreen.class).putExtra("type", type);
        LanguageScreen screen = Robolectric.buildActivity(LanguageScreen.class, intent).setup().get();
        // The adapter is set only after the recents load, so the helpers below wait for it.
        waitFor(() -> screen.adapter != null);
        return screen;
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // At most 250 rounds of 20 ms of real time, then an assertion that the condition was met.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lays the whole list out and returns the row shown at position. */
    private static View row(LanguageScreen screen, int position) {
        RecyclerView list = screen.binding.recyclerView;
        // A 20000 px tall layout lets rows far down the list, such as French, get bound holders
        // without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the first row named name at or after from. */
    private static int position(LanguageScreen screen, String name, int from) {
        // Searches the currently filtered rows, so positions match the adapter's positions.
        for (int i = from; i < screen.adapter.filterlist.size(); i++) {
            if (screen.adapter.filterlist.get(i).getLanguageName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A hidden text view reads as "", so a row without a header compares equal to the empty
        // string.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static boolean checked(View row) {
        return row.findViewById(R.id.selected).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsRecentsOfTheTypeThenAllWithHeadersAndChecksTheStoredOne() throws Exception {
        // One recent per type; only the "Translate From" one belongs on this screen.
        CreateDatabase.getDatabase(context).recentLanguageDao().insert(
                new RecentLanguageTable("Translate From", "French", "Fran\u00e7ais", "fr-FR", R.drawable.flag_french));
        CreateDatabase.getDatabase(context).recentLanguageDao().insert(
                new RecentLanguageTable("Translate To", "German", "Deutsch", "de-DE", R.drawable.flag_germany));
        storage.edit().putString("Translate From", "French").commit();
        LanguageScreen screen = open("Translate From");

        // One recent row plus every language; the "Translate To" recent is left out.
        assertEquals(1 + all, screen.binding.recyclerView.getAdapter().getItemCount());
        View recent = row(screen, 0);
        assertEquals("Recent Languages", text(recent, R.id.header));
        assertEquals("French", text(recent, R.id.name));
        assertEquals("( Fran\u00e7ais )", text(recent, R.id.meaning));
        assertTrue(checked(recent));
        View first = row(screen, 1);
        // The first row of the full list carries the letter header, and the next row, also under
        // A, has none.
        assertEquals("A", text(first, R.id.header));
        assertEquals("Afrikaans", text(first, R.id.name));
        assertFalse(checked(first));
        assertEquals("", text(row(screen, 2), R.id.header));
        // The search starts at 1 to skip the recent French row, so this is French's place in the
        // full list.
        View french = row(screen, position(screen, "French", 1));
        assertEquals("F", text(french, R.id.header));
        assertTrue(checked(french));
    }

    @Test
    public void searchFiltersIgnoringCaseAndBackClosesTheSearchBeforeTheScreen() throws Exception {
        LanguageScreen screen = open("Translate To");
        screen.binding.toolbar.searchButton.performClick();
        assertEquals(View.VISIBLE, screen.binding.toolbar.searchLayout.getVisibility());
        assertEquals(View.GONE, screen.binding.toolbar.title.getVisibility());

        // Mixed case still matches Afrikaans.
        screen.binding.toolbar.searchInput.setText("aFRi");
        // A filtered result carries no letter header.
        waitFor(() -> screen.adapter.getItemCount() == 1);
        View only = row(screen, 0);
        assertEquals("Afrikaans", text(only, R.id.name));
        assertEquals("", text(only, R.id.header));

        // back with the search open: the search closes and its emptied text restores the whole list
        screen.binding.toolbar.backButton.performClick();
        assertEquals(View.GONE, screen.binding.toolbar.searchLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.toolbar.title.getVisibility());
        assertEquals("", screen.binding.toolbar.searchInput.getText().toString());
        assertFalse(screen.isFinishing());
        // Emptying the search text brings every language back, with the first row's A header
        // again.
        waitFor(() -> screen.adapter.getItemCount() == all);
        assertEquals("A", text(row(screen, 0), R.id.header));

        // With the search closed, back finishes the screen.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pickStoresNameAndFlagUnderTheTypeRecordsARecentAndCloses() throws Exception {
        LanguageScreen to = open("Translate To");
        row(to, position(to, "German", 0)).performClick();
        assertTrue(to.isFinishing());
        assertEquals("German", storage.getString("Translate To", null));
        // The flag is stored under "Flag To", alongside the name under the type.
        assertEquals(R.drawable.flag_germany, storage.getInt("Flag To", 0));

        LanguageScreen from = open("Translate From");
        row(from, position(from, "Japanese", 0)).performClick();
        assertTrue(from.isFinishing());
        assertEquals("Japanese", storage.getString("Translate From", null));
        assertEquals(R.drawable.flag_japanese, storage.getInt("Flag From", 0));
        // Picking a From language leaves the To choice unchanged.
        assertEquals("German", storage.getString("Translate To", null));

        List<RecentLanguageTable> recentTo = CreateDatabase.getDatabase(context).recentLanguageDao().getRecentLanguages("Translate To");
        List<RecentLanguageTable> recentFrom = CreateDatabase.getDatabase(context).recentLanguageDao().getRecentLanguages("Translate From");
        // Each pick records exactly one recent under its own type.
        assertEquals(1, recentTo.size());
        assertEquals("German", recentTo.get(0).getName());
        assertEquals(1, recentFrom.size());
        assertEquals("Japanese", recentFrom.get(0).getName());
    }
}
