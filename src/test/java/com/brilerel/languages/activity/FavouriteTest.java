/*
 * Checks the Favourite screen, which lists only the history rows marked favourite, using
 * HistoryTest's helpers to seed the translation table and to wait for the list to appear.
 * Unstarring a row removes it from this list and from the favourites query while the full history
 * keeps it, and with no favourites the empty view shows in place of the list. Databases.reset
 * after each test keeps seeded rows from carrying over.
 */
package com.brilerel.languages.activity;

import static com.brilerel.languages.activity.HistoryTest.dao;
import static com.brilerel.languages.activity.HistoryTest.save;
import static com.brilerel.languages.activity.HistoryTest.shownList;
import static com.brilerel.languages.activity.HistoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerel.languages.database.Databases;
import com.brilerel.translate.all.languages.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    @After
    public void reset() throws Exception {
        Databases.reset();
    }

    @Test
    public void listsTheFavouritesAndUnstarringRemovesARow() throws Exception {
        // Three rows, two of them starred; the list below shows bird before cat, newest first.
        save("cat", "gato", true);
        save("dog", "perro", false);
        save("bird", "pájaro", true);
        Favourite favourite = Robolectric.buildActivity(Favourite.class).setup().get();
        RecyclerView list = shownList(favourite.binding.root);
        assertEquals(2, list.getChildCount());
        assertEquals("bird", text(list, 0, R.id.input_text));
        assertEquals("cat", text(list, 1, R.id.input_text));

        // Clicks the star on the first listed row, bird, to clear its mark.
        list.getChildAt(0).findViewById(R.id.favourite_icon).performClick();
        // The adapter drops the row at once, leaving only cat.
        assertEquals(1, favourite.adapter.getItemCount());
        assertEquals("cat", favourite.adapter.list.get(0).getInputText());
        assertEquals(1, dao().getFavourites().size());
        assertEquals("gato", dao().getFavourites().get(0).getOutputText());
        // the row stays in the history
        assertEquals(3, dao().getAll().size());
    }

    @Test
    public void noFavouritesShowsTheEmptyView() throws Exception {
        save("dog", "perro", false);
        Favourite favourite = Robolectric.buildActivity(Favourite.class).setup().get();
        // The helper is called only to wait until the load has reached the screen.
        shownList(favourite.binding.root);
        assertEquals(View.VISIBLE, favourite.binding.emptyView.getVisibility());
        assertEquals(View.GONE, favourite.binding.recyclerView.getVisibility());
    }

    @Test
    public void backClosesTheScreen() {
        Favourite favourite = Robolectric.buildActivity(Favourite.class).setup().get();
        favourite.binding.backButton.performClick();
        assertTrue(favourite.isFinishing());
    }
}
