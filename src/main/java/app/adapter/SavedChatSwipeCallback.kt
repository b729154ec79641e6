/*
 * Drives the foreground view of a saved chat row during an ItemTouchHelper gesture and reports
 * completed swipes to a listener. On active frames, onChildDraw records the foreground's own
 * elevation in a view tag and then sets it one above the highest other row. clearView runs at the
 * end of the gesture and uses that tag to restore the elevation, then clears the tag and zeroes
 * the translation so the row can be reused.
 */
package app.adapter

import android.graphics.Canvas
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brilerel.translate.all.languages.R

/**
 * The two direction masks are handed to SimpleCallback unchanged and become the movement flags for
 * all rows.
 */
class SavedChatSwipeCallback(
    dragDirs: Int,
    swipeDirs: Int,
    val listener: SavedChatSwipeListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface SavedChatSwipeListener {
        fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // absoluteAdapterPosition is taken at swipe time and forwarded as is, even when it is
        // RecyclerView.NO_POSITION.
        listener.onItemSwiped(viewHolder, direction, viewHolder.absoluteAdapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val foreground = (viewHolder as SavedChatAdapter.MyViewHolder).foreground
        // Restore elevation if we previously changed it
        val prev = foreground.getTag(R.id.item_touch_helper_previous_elevation) as? Float
        if (prev != null) {
            ViewCompat.setElevation(foreground, prev)
        }
        // Without this reset, the next drag would see a stale tag and leave the elevation
        // unraised.
        foreground.setTag(R.id.item_touch_helper_previous_elevation, null)
        // Reset translation
        foreground.translationX = 0f
        foreground.translationY = 0f
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder != null) {
            viewHolder as SavedChatAdapter.MyViewHolder
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean
    ) {
        val holder = viewHolder as SavedChatAdapter.MyViewHolder
        val foreground = holder.foreground

        // Bring the active foreground above other items
        if (isCurrentlyActive) {
            val previousElevation = foreground.getTag(R.id.item_touch_helper_previous_elevation)
            // The check keeps the first saved value, so later frames of the same drag cannot
            // overwrite the original with the raised elevation.
            if (previousElevation == null) {
                val originalElevation = ViewCompat.getElevation(foreground)
                // For example, other rows at 1 and 3 raise the foreground to 4. Because the
                // maximum starts at 0, a list with only negative elevations still yields 1.
                var maxZ = 0f
                val childCount = recyclerView.childCount
                for (i in 0 until childCount) {
                    val child = recyclerView.getChildAt(i)
                    if (child === foreground) continue
                    val childElevation = ViewCompat.getElevation(child)
                    if (childElevation > maxZ) maxZ = childElevation
                }
                ViewCompat.setElevation(foreground, maxZ + 1f)
                foreground.setTag(R.id.item_touch_helper_previous_elevation, originalElevation)
            }
        }

        // Apply swipe translation
        foreground.translationX = dX
        // The translation is set even when isCurrentlyActive is false, so the foreground tracks
        // the settle animation after release.
        foreground.translationY = dY
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean
    ) {
        val holder = viewHolder as SavedChatAdapter.MyViewHolder
    }
}
