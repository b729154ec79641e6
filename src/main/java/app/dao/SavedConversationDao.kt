/*
 * Room DAO for saved conversations; getAll is observed as LiveData, and the writes are single-row
 * insert and delete or a full clear.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brilerel.languages.database.entity.SavedConversationTable

/**
 * Saved conversations, one per Name: saving again under a Name replaces that conversation.
 */
@Dao
interface SavedConversationDao {
    /**
     * No ORDER BY, so SQLite gives no guaranteed order for the rows.
     */
    @Query("SELECT * FROM SavedConversationTable")
    fun getAll(): LiveData<MutableList<SavedConversationTable>>

    /**
     * On a key clash REPLACE deletes the old row and inserts the new one whole; the two rows are
     * not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(conversation: SavedConversationTable)

    @Delete
    fun delete(conversation: SavedConversationTable)

    @Query("DELETE FROM SavedConversationTable")
    fun deleteAll()
}
