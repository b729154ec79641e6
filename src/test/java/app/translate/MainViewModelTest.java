/*
 * Saves the same English-to-Spanish translation twice through MainViewModel and marks the first
 * save as favourite in between. It then checks through the DAO that only one row remains and that
 * the row is still marked.
 */
package app.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.brilerel.languages.database.Databases;
import com.brilerel.languages.database.entity.TranslationTable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {
    private final Application application = ApplicationProvider.getApplicationContext();

    @After
    public void close() throws Exception {
        // Runs after every test, pass or fail, so a failed assertion does not skip
        // Databases.reset.
        Databases.reset();
    }

    @Test
    public void savingATranslationAgainReplacesItAndKeepsItsFavouriteMark() {
        MainViewModel viewModel = new MainViewModel(application);
        viewModel.saveTranslation(new TranslationTable(0, "cat", "en", "English", 1, "gato", "es", "Spanish", 2, false));
        // The id is read back from the DAO because the entity was built with id 0.
        int id = viewModel.database.translationDao().getLastTranslation().getId();
        viewModel.database.translationDao().updateFavourite(id, true);

        // This second entity carries favourite false, so the final check shows that the stored
        // mark is kept.
        viewModel.saveTranslation(new TranslationTable(0, "cat", "en", "English", 1, "gato", "es", "Spanish", 2, false));
        List<TranslationTable> all = viewModel.database.translationDao().getAll();
        assertEquals(1, all.size());
        assertTrue(all.get(0).isFavourite());
    }
}
