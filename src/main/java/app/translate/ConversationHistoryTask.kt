package app.translate

import androidx.lifecycle.LiveData
import com.brilerel.languages.database.CreateDatabase
import com.brilerel.languages.database.entity.ConversationTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConversationHistoryTask(private val viewModel: ConversationViewModel, private val onResult: (LiveData<List<ConversationTable>>) -> Unit) {
    /**
        * Executes the task to retrieve conversation history.
        *
        * This function fetches the conversation history from the database and
        * then passes the result to the callback on the main thread.
        */
    suspend fun execute() {
        // The query runs on the caller's dispatcher. Only the callback runs on the main thread,
        // and execute returns after it finishes.
        val data = CreateDatabase.getDatabase(viewModel.context).conversationDao().getAll()
        withContext(Dispatchers.Main) {
            onResult(data)
        }
    }
}
