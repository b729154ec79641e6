/*
 * Checks TranslationDao against the app's database inside a Robolectric application: inserting,
 * replacing by id, ordering, favourites, lookup and deletion. Each test opens the shared database
 * in @Before, and Databases.reset in @After closes and forgets it, so the next test gets a fresh,
 * empty one.
 */
package com.brilerel.languages.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.brilerel.languages.database.entity.TranslationTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.dao.TranslationDao;

@RunWith(RobolectricTestRunner.class)
public class CreateDatabaseTest {
    private CreateDatabase database;

    @Before
    public void open() {
        database = CreateDatabase.getDatabase(ApplicationProvider.getApplicationContext());
    }

    @After
    public void close() throws Exception {
        Databases.reset();
    }

    /**
     * Builds a row translating English to Spanish; the first two inserts pass id 0 and both become
     * new rows.
     */
    private static TranslationTable row(int id, String input, String output, boolean favourite) {
        return new TranslationTable(id, input, "en", "English", 1, output, "es", "Spanish", 2, favourite);
    }

    @Test
    public void translationDaoInsertsReplacesByIdAndFilters() {
        TranslationDao dao = database.translationDao();
        dao.insert(row(0, "cat", "gato", false));
        dao.insert(row(0, "dog", "perro", true));
        TranslationTable last = dao.getLastTranslation();
        assertEquals("perro", last.getOutputText());

        // a nonzero id replaces that row instead of adding one
        dao.insert(row(last.getId(), "dog", "can", false));
        List<TranslationTable> all = dao.getAll();
        // Three inserts leave two rows, and the replaced row, which was inserted later, must be
        // listed first.
        assertEquals(2, all.size());
        assertEquals("can", all.get(0).getOutputText());
        assertEquals("gato", all.get(1).getOutputText());
        assertTrue(dao.getFavourites().isEmpty());

        // updateFavourite reports how many rows it changed, which is one for an existing id.
        assertEquals(1, dao.updateFavourite(all.get(1).getId(), true));
        assertEquals("gato", dao.getFavourites().get(0).getOutputText());
        assertEquals(all.get(1).getId(), dao.findByInputAndOutput("cat", "en", "gato", "es").getId());
        // The lookup must match all four values, so a different output language gives null.
        assertNull(dao.findByInputAndOutput("cat", "en", "gato", "fr"));

        dao.delete(all.get(0));
        assertEquals(1, dao.getAll().size());
        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
        // An empty table gives null, not an exception.
        assertNull(dao.getLastTranslation());
    }
}
