/*
 * Reaches two private static singletons by reflection and clears them between tests.
 */
package com.brilerel.languages.database;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

/**
 * Test support: closes the process-wide database and forgets it, and forgets the shared view model
 * factory (it keeps the first application it was given), so that each test starts with the empty
 * database of its own Robolectric application.
 */
public final class Databases {

    private Databases() {
    }

    public static void reset() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is not named exactly this.
        Field field = CreateDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        CreateDatabase database = (CreateDatabase) field.get(null);
        if (database != null) {
            database.close();
        }
        // With the field null, the next getDatabase call no longer finds the closed instance.
        field.set(null, null);
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Cleared so that the factory is built again for the next test's application.
        factory.set(null, null);
    }
}
