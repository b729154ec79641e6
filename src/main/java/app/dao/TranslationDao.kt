/*
 * Contract for the stored translations: writes, the whole history, favourites, a lookup by both
 * texts and codes, and the latest entry.
 */
package app.dao

import com.brilerel.languages.database.entity.TranslationTable

/**
 * The translation history, implemented by TranslationDaoImpl. Every call runs synchronously on the
 * caller's thread.
 */
interface TranslationDao {
    fun insert(data: TranslationTable)

    fun delete(data: TranslationTable)

    fun deleteAll()

    fun getAll(): List<TranslationTable>

    fun getFavourites(): List<TranslationTable>

    /**
     * All four values must match; the nullable result means callers must handle there being no
     * such translation.
     */
    fun findByInputAndOutput(inputText: String, inputCode: String, outputText: String, outputCode: String): TranslationTable?

    fun updateFavourite(id: Int, isFavourite: Boolean): Int

    fun getLastTranslation(): TranslationTable?
}
