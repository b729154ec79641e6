/*
 * Serves a conversation screen in two roles. It takes speech-recognition results and passes the
 * recognized text to the activity's translate call. It also observes the stored conversation list
 * and rebuilds the list view. A pending scroll position set on the activity is used by the next
 * list update and then reset to -1.
 */
package app.ui

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import com.brilerel.languages.activity.Conversation
import com.brilerel.languages.database.entity.ConversationTable
import app.adapter.ConversationAdapter
import android.view.View

class ConversationResultHandler (private val activity: Conversation ) : ActivityResultCallback<ActivityResult>, Observer<MutableList<ConversationTable>> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val result = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (result != null) {
                // Only the first hypothesis is used; recognizers order results by confidence, so
                // this is the best match.
                val inputWord = result[0]
                // If the input-side button started recognition, the text is translated from the
                // input to the output language with flag true; otherwise the codes are swapped and
                // the flag is false.
                if (activity.isInputbtnClick){
                    activity.translate(inputWord,activity.inputlnginfo.languageCode,activity.outputlnginfo.languageCode,true)
                }else{
                    activity.translate(inputWord,activity.outputlnginfo.languageCode,activity.inputlnginfo.languageCode,false)
                }
            }
        }

    }

    override fun onChanged(table: MutableList<ConversationTable>) {
        activity.conversationlist = table as ArrayList<ConversationTable>
        // A fresh adapter is attached on every change instead of updating the old one, whose
        // speech engine is released.
        activity.adapter?.textToSpeech?.shutdown()
        activity.adapter = ConversationAdapter(activity.conversationlist)
        activity.binding.recyclerView.adapter = activity.adapter

        // -1 means no pending position, so the view goes to the last row; for example, a list of 5
        // scrolls to index 4.
        if (activity.pendingPosition != -1) {
            activity.binding.recyclerView.scrollToPosition(activity.pendingPosition)
        } else {
            activity.binding.recyclerView.scrollToPosition(activity.conversationlist.size - 1)
        }

        activity.pendingPosition = -1
        if (table.isEmpty()){
            activity.binding.emptyState.emptyIcon.visibility = View.GONE
            activity.binding.emptyState.emptyText.visibility = View.GONE
            activity.binding.emptyView.visibility = View.VISIBLE
        }else{
            activity.binding.emptyState.emptyIcon.visibility = View.VISIBLE
            activity.binding.emptyState.emptyText.visibility = View.VISIBLE
            activity.binding.emptyView.visibility = View.GONE
        }

    }

}
