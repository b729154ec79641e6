/*
 * Room database over four tables, with a single instance per process built by getDatabase. The
 * conversation, saved conversation and recent language DAOs are implemented by Room; the
 * translation DAO is a TranslationDaoImpl built from this database on first use and reused
 * afterwards.
 */
package com.brilerel.languages.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.ConversationDao
import app.dao.RecentLanguageDao
import app.dao.SavedConversationDao
import app.dao.TranslationDao
import app.dao.TranslationDaoImpl
import com.brilerel.languages.database.entity.ConversationTable
import com.brilerel.languages.database.entity.RecentLanguageTable
import com.brilerel.languages.database.entity.SavedConversationTable
import com.brilerel.languages.database.entity.TranslationTable

/**
 * The app's Room database, one instance per process. The screens query it on the main thread.
 */
@Database(
    entities = [TranslationTable::class, ConversationTable::class, SavedConversationTable::class, RecentLanguageTable::class],
    version = 1,
    exportSchema = false
)
/**
 * With version 1 and no migrations, changing any entity means raising the version and supplying a
 * migration, or Room fails when it opens the existing file.
 */
abstract class CreateDatabase : RoomDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still create a single
     * TranslationDaoImpl.
     */
    private val translationDao: TranslationDao by lazy { TranslationDaoImpl(this) }

    fun translationDao(): TranslationDao = translationDao

    abstract fun conversationDao(): ConversationDao

    abstract fun savedConversationDao(): SavedConversationDao

    abstract fun recentLanguageDao(): RecentLanguageDao

    companion object {
        /**
         * Volatile, so the unlocked first read sees an instance fully published by another thread.
         */
        @Volatile
        private var instance: CreateDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): CreateDatabase =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases; applicationContext keeps an activity from being held by
                // the instance.
                instance ?: Room.databaseBuilder(context.applicationContext, CreateDatabase::class.java, "translation_database")
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
    }
}
