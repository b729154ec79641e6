package com.brilerel.languages.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.brilerel.languages.database.entity.ConversationTable;
import com.brilerel.languages.database.entity.RecentLanguageTable;
import com.brilerel.languages.database.entity.SavedConversationTable;
import com.brilerel.languages.database.entity.TranslationTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import i8.TranslationDao;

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
        assertEquals(2, all.size());
        assertEquals("can", all.get(0).getOutputText());
        assertEquals("gato", all.get(1).getOutputText());
        assertTrue(dao.getFavourites().isEmpty());

        assertEquals(1, dao.updateFavourite(all.get(1).getId(), true));
        assertEquals("gato", dao.getFavourites().get(0).getOutputText());
        assertEquals(all.get(1).getId(), dao.findByInputAndOutput("cat", "en", "gato", "es").getId());
        assertNull(dao.findByInputAndOutput("cat", "en", "gato", "fr"));

        dao.delete(all.get(0));
        assertEquals(1, dao.getAll().size());
        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
        assertNull(dao.getLastTranslation());
    }

    @Test
    public void conversationLiveDataSeesAnInsert() throws Exception {
        LiveData<List<ConversationTable>> entries = database.conversationDao().getAll();
        List<List<ConversationTable>> seen = new ArrayList<>();
        entries.observeForever(seen::add);
        database.conversationDao().insert(new ConversationTable(0, "hello", "en", "hola", "es", true));
        for (int i = 0; i < 50 && (seen.isEmpty() || seen.get(seen.size() - 1).isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<ConversationTable> latest = seen.get(seen.size() - 1);
        assertEquals(1, latest.size());
        assertEquals("hola", latest.get(0).getOutputText());
    }

    @Test
    public void savingAConversationAgainReplacesIt() throws Exception {
        database.savedConversationDao().insert(new SavedConversationTable("trip", "{}", 1));
        database.savedConversationDao().insert(new SavedConversationTable("trip", "{\"x\":1}", 2));
        LiveData<List<SavedConversationTable>> saved = (LiveData) database.savedConversationDao().getAll();
        List<List<SavedConversationTable>> seen = new ArrayList<>();
        saved.observeForever(seen::add);
        for (int i = 0; i < 50 && seen.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, seen.get(0).size());
        assertEquals(2, seen.get(0).get(0).getTotalChat());
    }

    @Test
    public void recentLanguagesAreReadPerTypeWithOneRowPerCode() {
        database.recentLanguageDao().insert(new RecentLanguageTable("Translate From", "French", "Français", "fr-FR", 3));
        database.recentLanguageDao().insert(new RecentLanguageTable("Translate To", "German", "Deutsch", "de-DE", 4));
        // picking French again, now as the target, replaces its row
        database.recentLanguageDao().insert(new RecentLanguageTable("Translate To", "French", "Français", "fr-FR", 3));
        assertTrue(database.recentLanguageDao().getRecentLanguages("Translate From").isEmpty());
        assertEquals(2, database.recentLanguageDao().getRecentLanguages("Translate To").size());
        database.recentLanguageDao().deleteAll();
        assertTrue(database.recentLanguageDao().getRecentLanguages("Translate To").isEmpty());
    }
}
