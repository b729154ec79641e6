/*
 * Writes through AppUtils.savePreference and reads back both through AppUtils.getStoredPreference
 * and straight from the "Storage" preference file, so each check ties a key to the type it is
 * stored as. Defaults are checked with nothing set. The language list is pinned by its size, its
 * ends, a few positions and its order.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilerel.languages.model.LanguageModel;
import com.brilerel.translate.all.languages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The preference and language-list rules of AppUtils that the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Opened directly under the same file name AppUtils writes to, so the tests can see which type
     * each value was stored as.
     */
    private final SharedPreferences storage = context.getSharedPreferences("Storage", Context.MODE_PRIVATE);

    @Test
    public void savePreferenceStoresByTypeAndOnlyForKnownTypes() {
        AppUtils.savePreference(context, "bool", "clipservice", "true");
        AppUtils.savePreference(context, "int", "Flag To", "42");
        AppUtils.savePreference(context, "string", "rating", "done");
        // long is not a type savePreference stores, so count must stay absent.
        AppUtils.savePreference(context, "long", "count", "7");

        assertTrue(storage.getBoolean("clipservice", false));
        // getInt would throw ClassCastException had the value been stored as a string, so this
        // proves an int was stored.
        assertEquals(42, storage.getInt("Flag To", 0));
        assertEquals("done", storage.getString("rating", null));
        assertFalse(storage.contains("count"));
        // read back through getStoredPreference, as the screens do
        assertEquals("true", AppUtils.getStoredPreference(context, "clipservice"));
        // getStoredPreference returns the stored int as its decimal string.
        assertEquals("42", AppUtils.getStoredPreference(context, "Flag To"));
        assertEquals("done", AppUtils.getStoredPreference(context, "rating"));
    }

    @Test
    public void getStoredPreferenceDefaults() {
        assertEquals("notdone", AppUtils.getStoredPreference(context, "rating"));
        assertEquals("English - English", AppUtils.getStoredPreference(context, "applanguage"));
        assertEquals("not", AppUtils.getStoredPreference(context, "start"));
        assertEquals("false", AppUtils.getStoredPreference(context, "clipservice"));
        assertEquals("Spanish", AppUtils.getStoredPreference(context, "Translate To"));
        assertEquals("English", AppUtils.getStoredPreference(context, "Translate From"));
        // The flag defaults are drawable resource ids, returned as decimal strings like the stored
        // int above.
        assertEquals(String.valueOf(R.drawable.flag_english), AppUtils.getStoredPreference(context, "Flag From"));
        assertEquals(String.valueOf(R.drawable.flag_spanish), AppUtils.getStoredPreference(context, "Flag To"));
        assertEquals("", AppUtils.getStoredPreference(context, "unknown"));
    }

    @Test
    public void getLanguageListIsSortedByName() {
        List<LanguageModel> list = AppUtils.getLanguageList();

        assertEquals(101, list.size());
        assertEquals("Afrikaans", list.get(0).getLanguageName());
        assertEquals("English", list.get(20).getLanguageName());
        assertEquals("Spanish", list.get(85).getLanguageName());
        assertEquals("Yoruba", list.get(100).getLanguageName());
        // String.compareTo orders by UTF-16 code, so the check is case-sensitive: every uppercase
        // initial sorts before any lowercase one.
        for (int i = 1; i < list.size(); i++) {
            String previous = list.get(i - 1).getLanguageName();
            assertTrue(previous + " before " + list.get(i).getLanguageName(),
                    previous.compareTo(list.get(i).getLanguageName()) <= 0);
        }
    }
}
