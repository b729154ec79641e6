package app.translate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translator.Translator

class TranslateWordTask(private val word: String, private val sourceLanguage: String, private val targetLanguage: String, private val onResult: (String?) -> Unit) {

    /**
     * Executes the word translation task.
     *
     * This function runs a word translation from the source language to the target language.
     * On failure the callback receives null.
     * It's a suspend function that must be called from within a coroutine.
     */
    suspend fun execute() {
        // Translation runs on the IO dispatcher; execute returns only after the callback has run.
        withContext(Dispatchers.IO) {
            val result = kotlin.runCatching {
                val translatedText = Translator(4).translate(word, sourceLanguage, targetLanguage)
                withContext(Dispatchers.Main) {
                    onResult(translatedText)
                }
            }

            // Any exception is caught here, so the caller gets a null result on the main thread
            // instead.
            if (result.exceptionOrNull() != null) {
                withContext(Dispatchers.Main) {
                    onResult(null)
                }
            }
        }
    }
}
