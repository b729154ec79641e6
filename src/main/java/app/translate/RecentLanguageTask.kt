package app.translate

import com.brilerel.languages.database.CreateDatabase
import com.brilerel.languages.database.entity.RecentLanguageTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentLanguageTask(private val viewModel: LanguageViewModel, private val type: String, private val onResult: (List<RecentLanguageTable>) -> Unit) {
    /**
     * Executes the task of retrieving recent languages.
     *
     * This function retrieves a list of recent languages from the database
     * for the given side (type). The results are then passed
     * to the provided onResult callback on the main thread.
     */
    suspend fun execute() {
        // The query runs on the caller's dispatcher. If it throws, onResult is never called and
        // the exception reaches the caller.
        val data = CreateDatabase.getDatabase(viewModel.context).recentLanguageDao().getRecentLanguages(type)
        withContext(Dispatchers.Main) {
            onResult(data)
        }
    }
}
