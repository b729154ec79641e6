/*
 * Room entity for a language entry with its Type, Name, Meaning and a Flag int.
 */
package com.brilerel.languages.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Code is the primary key, so there is at most one row per Code.
 */
@Entity
data class RecentLanguageTable(
    var Type: String = "",
    var Name: String = "",
    var Meaning: String = "",
    @PrimaryKey
    var Code: String = "",
    var Flag: Int = 0,
) : Serializable
