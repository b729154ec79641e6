package app.translate

import com.brilerel.languages.database.entity.TranslationTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavouriteTask(private val mainViewModel: MainViewModel, private val onResult: (List<TranslationTable>) -> Unit) {
    /**
     * Executes the task of fetching favorite translations.
     *
     * This function retrieves a list of favorite translations from the database
     * and then passes the result to the callback on the main thread.
     */
    suspend fun execute() {
        // This call runs on the caller's dispatcher. A failure propagates to the caller and skips
        // onResult.
        val result = mainViewModel.database.translationDao().getFavourites()
        withContext(Dispatchers.Main) {
            onResult(result)
        }
    }
}
