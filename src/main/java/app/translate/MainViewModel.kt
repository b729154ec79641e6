/*
 * Gives the translation screens one place for the language list, the translation database,
 * clipboard and keyboard helpers, history saving and translation calls. translateWord runs the
 * translator on the IO dispatcher and answers on the main thread, while saveTranslation does its
 * lookup, delete and insert on the caller's thread. The database field is also read by the history
 * loader.
 */
package app.translate

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import com.brilerel.languages.database.CreateDatabase
import com.brilerel.languages.database.entity.TranslationTable
import com.brilerel.languages.model.LanguageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import translator.Translator

class MainViewModel(application: Application) : AndroidViewModel(application) {
    @SuppressLint("StaticFieldLeak")
    val appContext: Context = application.applicationContext
    val allLanguage = AppUtils.getLanguageList()
    @JvmField val database: CreateDatabase = CreateDatabase.getDatabase(appContext)

    fun copyToClipboard(output: String) {
        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Copied", output)
        clipboard?.setPrimaryClip(clip)
    }

    fun findLanguage(languageName: String): LanguageModel {
        // An unknown name falls back to the first entry in the list instead of returning null.
        return allLanguage.find { it.languageName == languageName } ?: allLanguage[0]
    }

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new unattached View supplies the token instead.
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    // An existing entry for the same translation is replaced, keeping its favourite flag.
    fun saveTranslation(translation: TranslationTable) {
        database.translationDao().apply {
            // Matches on all four fields, so the same input translated into another language is
            // kept as a separate entry.
            findByInputAndOutput(
                inputText = translation.inputText,
                inputCode = translation.inputCode,
                outputText = translation.outputText,
                outputCode = translation.outputCode
            )?.let {
                translation.isFavourite = it.isFavourite
                delete(it)
                insert(translation)
            } ?: insert(translation)
        }
    }

    fun translateWord(
        inputWord: String,
        leftCode: String,
        rightCode: String,
        callback: (String?) -> Unit
    ) {
        viewModelScope.launch {
            // The translator runs on the IO dispatcher, and both outcomes switch back to Main so
            // the callback runs on the main thread.
            withContext(Dispatchers.IO) {
                // Any Throwable from the translator is logged and turned into a null callback, so
                // callers must treat null as failure.
                try {
                    val translation = Translator(4).translate(inputWord, leftCode, rightCode)
                    withContext(Dispatchers.Main) {
                        callback(translation)
                    }
                } catch (e: Throwable) {
                    withContext(Dispatchers.Main) {
                        Log.d("v11", e.message.toString())
                        callback(null)
                    }
                }
            }
        }
    }
}
