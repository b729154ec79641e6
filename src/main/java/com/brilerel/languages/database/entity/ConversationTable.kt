/*
 * Room entity for one conversation line: input and output text with their codes, plus a
 * leftToRight flag.
 */
package com.brilerel.languages.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Entity
data class ConversationTable(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var inputText: String = "",
    var inputCode: String = "",
    var outputText: String = "",
    var outputCode: String = "",
    var leftToRight: Boolean = false,

    ):Serializable
