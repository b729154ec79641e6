package com.brilerel.languages.model

/**
 * flag has no default, so every constructor overload requires it.
 */
data class LanguageModel @JvmOverloads constructor(

    val languageCode: String = "",
    val languageName: String = "",
    val supportedLangCode: String = "",
    val flag: Int,
    val languageMeaning: String = "",
    var isheader: Boolean = false
)
