/*
 * Room DAO that stores recently picked languages and reads them back filtered by screen type.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brilerel.languages.database.entity.RecentLanguageTable

/**
 * Languages picked on the language screen, tagged with the screen type ("Translate From" or
 * "Translate To"); picking a language again replaces its row.
 */
@Dao
interface RecentLanguageDao {
    /**
     * Returns a plain List rather than LiveData, so Room runs it on the calling thread and refuses
     * the main thread unless main-thread queries are allowed.
     */
    @Query("SELECT * FROM RecentLanguageTable WHERE Type = :type")
    fun getRecentLanguages(type: String): List<RecentLanguageTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(language: RecentLanguageTable)

    @Query("DELETE FROM RecentLanguageTable")
    fun deleteAll()
}
