/*
 * Click handler for a language screen whose behavior is fixed by the id given at construction.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.brilerel.languages.activity.LanguageScreen

class LanguageScreenClickListener(
    private val activity: LanguageScreen,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Id 1 swaps the title for the search field, marks the screen as searching and focuses the
        // field so the keyboard types into it; every other id acts as a back press.
        when(id){
            1 ->{
                activity.binding.toolbar.apply {
                    searchLayout.visibility = View.VISIBLE
                    title.visibility = View.GONE
                    activity.isSearching = true

                    searchInput.requestFocus()
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(this.searchInput, 0)
                }
            }
            else->{
                activity.onBackPressed()
            }
        }
    }
}
