package app.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.brilerel.languages.database.Databases;
import com.brilerel.languages.database.entity.ConversationTable;
import com.brilerel.languages.database.entity.TranslationTable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import translator.Translator;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {
    private final Application application = ApplicationProvider.getApplicationContext();

    @After
    public void close() throws Exception {
        Databases.reset();
    }

    @Test
    public void savingATranslationAgainReplacesItAndKeepsItsFavouriteMark() {
        MainViewModel viewModel = new MainViewModel(application);
        viewModel.saveTranslation(new TranslationTable(0, "cat", "en", "English", 1, "gato", "es", "Spanish", 2, false));
        int id = viewModel.database.translationDao().getLastTranslation().getId();
        viewModel.database.translationDao().updateFavourite(id, true);

        viewModel.saveTranslation(new TranslationTable(0, "cat", "en", "English", 1, "gato", "es", "Spanish", 2, false));
        List<TranslationTable> all = viewModel.database.translationDao().getAll();
        assertEquals(1, all.size());
        assertTrue(all.get(0).isFavourite());
    }

    private String translate(String text, String from, String to) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>("none");
        new MainViewModel(application).translateWord(text, from, to, result -> {
            answer.set(result);
            return null;
        });
        for (int i = 0; i < 500 && "none".equals(answer.get()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return answer.get();
    }

    @Test
    public void translateWordAsksTheTranslationService() throws Exception {
        assertEquals("Hola Mundo", translate("Hello world", "en", "es"));
        assertEquals("Fail to Translate", translate("Hello", "en", "fr"));

        String address = System.getProperty(Translator.SETTING);
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(Translator.SETTING, "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            assertNull(translate("Hello", "en", "es"));
        } finally {
            System.setProperty(Translator.SETTING, address);
        }
    }

    @Test
    public void serializedConversationsKeepTheirKey() {
        String json = new ConversationViewModel(application).serializeConversations(
                Collections.singletonList(new ConversationTable(1, "hello", "en", "hola", "es", true)));
        assertTrue(json, json.startsWith("{\"ConversationList:\":[{"));
        assertTrue(json, json.contains("\"outputText\":\"hola\""));
    }
}
