/*
 * Room entity for one translation: input and output text, each with a code, language name and
 * drawable int, plus a favourite flag.
 */
package com.brilerel.languages.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Leaving id at 0 lets Room assign a new key on insert.
 */
@Entity
data class TranslationTable(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var inputText: String = "",
    var inputCode: String = "",
    var inputLngName: String = "",
    var inputdrawable: Int = 0,
    var outputText: String = "",
    var outputCode: String = "",
    var outputLngName: String = "",
    var outputdrawable: Int = 0,
    var isFavourite: Boolean = false,

    ):Serializable
