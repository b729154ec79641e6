package app.adapter

import android.widget.Filter
import com.brilerel.languages.model.LanguageModel
import java.util.Locale

class LanguageFilter(
    val adapter: LanguageScreenAdapter
) : Filter() {

    override fun performFiltering(constraint: CharSequence): FilterResults {
        val query = constraint.toString()
        // An empty query returns adapter.languages itself and shows headers. Any other text hides
        // headers and keeps names that contain it, ignoring case. This runs on a worker thread, so
        // the adapter itself is changed only in publishResults.
        val filtered: ArrayList<LanguageModel> =
            if (query.isEmpty()) {
                adapter.languages
            } else {
                ArrayList<LanguageModel>().apply {
                    for (model in adapter.languages) {
                        val name = model.languageName.lowercase(Locale.ROOT)
                        val q = query.lowercase(Locale.ROOT)
                        // Locale.ROOT keeps matching independent of the device language. The
                        // contains check keeps a model from being listed twice.
                        if (name.contains(q) && !this.contains(model)) add(model)
                    }
                }
            }
        return FilterResults().apply { values = filtered }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        adapter.showHeaders = !constraint.isNullOrEmpty()
        @Suppress("UNCHECKED_CAST")
        adapter.filterlist = results.values as ArrayList<LanguageModel>
        // Called after filterlist is replaced, so the listener sees the new results.
        adapter.notifyDataSetChanged()
    }
}
