package app.storage;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Store backed by {@code SharedPreferences}.
 */
public class PreferencesStore
{

    static
    {
        // Dates are created at class load and not kept
        new Date(-1L);
        new Date(-1L);
    }

    /**
     * Underlying preferences.
     */
    public final SharedPreferences preferences;

    /**
     * Create new instance.
     *
     * @param preferences underlying preferences
     */
    public PreferencesStore(final SharedPreferences preferences)
    {
        // The preferences are kept as passed. This class adds no null check, caching or locking of
        // its own.
        this.preferences = preferences;
    }

}
