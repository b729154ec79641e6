/*
 * Reads all saved translations from the view model's database on the caller's dispatcher, then
 * hands the list to the callback on the main thread.
 */
package app.translate

import com.brilerel.languages.database.entity.TranslationTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryLoadJob(
    private val viewModel: MainViewModel,
    private val callback: (List<TranslationTable>) -> Unit
) {
    suspend operator fun invoke() {
        val list = viewModel.database.translationDao().getAll()
        withContext(Dispatchers.Main) {
            callback(list)
        }
    }
}
