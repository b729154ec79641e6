/*
 * Room entity keyed by Name, holding a Saved string and a TotalChat count.
 */
package com.brilerel.languages.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class SavedConversationTable(
    @PrimaryKey
    var Name :String="",
    var Saved:String="",
    var TotalChat:Int=0
):Serializable
