/*
 * Suspending helper that gets the saved-conversation LiveData from the database and hands it to
 * the callback.
 */
package app.ui

import androidx.lifecycle.LiveData
import com.brilerel.languages.activity.SavedChat
import com.brilerel.languages.database.CreateDatabase
import com.brilerel.languages.database.entity.SavedConversationTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchSavedChat(savedChat: SavedChat,liveDataResult: (LiveData<MutableList<SavedConversationTable>>) -> Unit) {
    val dao =
        CreateDatabase.getDatabase(savedChat)
            .savedConversationDao()
    val liveData=dao.getAll()
    // The callback runs on the main dispatcher, where LiveData observers must be attached.
    withContext(Dispatchers.Main) {
        liveDataResult(liveData)

    }
}
