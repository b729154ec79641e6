/*
 * Room DAO for the conversation entries; getAll hands back a LiveData that Room re-queries when
 * the table changes.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.brilerel.languages.database.entity.ConversationTable

/**
 * The entries of the current conversation, oldest first; the list is observed and refreshes on
 * every change.
 */
@Dao
interface ConversationDao {
    @Query("SELECT * FROM ConversationTable ORDER BY id")
    fun getAll(): LiveData<List<ConversationTable>>

    @Insert
    fun insert(conversation: ConversationTable)

    /**
     * Room finds the row to delete by the entity's primary key; other fields are not compared.
     */
    @Delete
    fun delete(conversation: ConversationTable)

    /**
     * Empties the table but keeps it, so observers of getAll then get an empty list.
     */
    @Query("DELETE FROM ConversationTable")
    fun deleteAll()
}
