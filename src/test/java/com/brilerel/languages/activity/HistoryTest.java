/*
 * Checks the History screen: it lists stored translations newest first, opens a tapped row in
 * MainActivity, toggles and stores the star, and clears everything after a confirmation. Its
 * static helpers are shared with FavouriteTest. save inserts English-to-Spanish rows, and
 * shownList polls the main looper until either the list or the empty view becomes visible, then
 * lays the list out at a fixed size so its child rows exist to inspect.
 */
package com.brilerel.languages.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brilerel.languages.database.CreateDatabase;
import com.brilerel.languages.database.Databases;
import com.brilerel.languages.database.entity.TranslationTable;
import com.brilerel.translate.all.languages.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dao.TranslationDao;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @After
    public void reset() throws Exception {
        Databases.reset();
    }

    static TranslationDao dao() {
        return CreateDatabase.getDatabase(ApplicationProvider.getApplicationContext()).translationDao();
    }

    static void save(String input, String output, boolean favourite) {
        // Every row goes from English to Spanish with fixed flags; only the texts and the
        // favourite mark vary.
        dao().insert(new TranslationTable(0, input, "en", "English", R.drawable.flag_english, output, "es", "Spanish",
                R.drawable.flag_spanish, favourite));
    }

    /** Waits until the list loaded on IO has reached the screen (list or empty view shown). */
    static RecyclerView shownList(View root) throws InterruptedException {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        View empty = root.findViewById(R.id.empty_view);
        // At most 250 rounds of 20 ms, about 5 seconds, ending as soon as either view is visible;
        // it does not fail on timeout, so callers' assertions catch that.
        for (int i = 0; i < 250 && list.getVisibility() != View.VISIBLE && empty.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A fixed 480 by 800 measure and layout creates the child rows, so getChildAt returns
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    static int star(RecyclerView list, int row) {
        ImageView icon = list.getChildAt(row).findViewById(R.id.favourite_icon);
        // Identifies the star by the drawable resource it was created from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsNewestFirstAndATapOpensTheRowInTheMainScreen() throws Exception {
        save("cat", "gato", false);
        save("dog", "perro", true);
        History history = Robolectric.buildActivity(History.class).setup().get();
        RecyclerView list = shownList(history.binding.root);

        assertEquals(View.GONE, history.binding.emptyView.getVisibility());
        assertEquals(2, list.getChildCount());
        // dog was inserted after cat yet comes first, which shows the newest-first order.
        assertEquals("dog", text(list, 0, R.id.input_text));
        assertEquals("gato", text(list, 1, R.id.output_text));
        assertEquals(R.drawable.ic_star_yellow, star(list, 0));
        assertEquals(R.drawable.ic_star_grey, star(list, 1));

        // Tapping a row opens MainActivity with that row as the serializable "object" extra.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("gato", ((TranslationTable) opened.getSerializableExtra("object")).getOutputText());
    }

    @Test
    public void anEmptyHistoryShowsTheEmptyView() throws Exception {
        History history = Robolectric.buildActivity(History.class).setup().get();
        shownList(history.binding.root);
        assertEquals(View.VISIBLE, history.binding.emptyView.getVisibility());
        assertEquals(View.GONE, history.binding.recyclerView.getVisibility());
    }

    @Test
    public void theStarTogglesAndStoresTheFavouriteMark() throws Exception {
        save("cat", "gato", false);
        History history = Robolectric.buildActivity(History.class).setup().get();
        RecyclerView list = shownList(history.binding.root);

        // The first tap stars the row and stores the mark; the second tap clears both.
        list.getChildAt(0).findViewById(R.id.favourite_icon).performClick();
        assertEquals(R.drawable.ic_star_yellow, star(list, 0));
        assertEquals("gato", dao().getFavourites().get(0).getOutputText());

        list.getChildAt(0).findViewById(R.id.favourite_icon).performClick();
        assertEquals(R.drawable.ic_star_grey, star(list, 0));
        assertTrue(dao().getFavourites().isEmpty());
        // in History an un-starred row stays listed
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void deleteAllAsksThenNoKeepsAndYesEmptiesAndCloses() throws Exception {
        save("cat", "gato", false);
        History history = Robolectric.buildActivity(History.class).setup().get();
        shownList(history.binding.root);

        history.binding.deleteAllButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, dao().getAll().size());
        assertFalse(history.isFinishing());

        history.binding.deleteAllButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing yes deletes every row, shows a toast and finishes the screen.
        assertTrue(dao().getAll().isEmpty());
        assertEquals("Successfully Delete All", ShadowToast.getTextOfLatestToast());
        assertTrue(history.isFinishing());
    }

    @Test
    public void backClosesTheScreen() {
        History history = Robolectric.buildActivity(History.class).setup().get();
        history.binding.backButton.performClick();
        assertTrue(history.isFinishing());
    }
}
