/*
 * Lets a translation row's foreground follow an ItemTouchHelper swipe or drag and tells a listener
 * when a swipe completes. onChildDraw saves the foreground's starting elevation in a view tag on
 * the first active frame, and clearView later reads that tag to restore it. Between the two, the
 * tag marks a raise as already done, so clearView has to clear it before the next gesture can save
 * again. Translation is reset only in clearView.
 */
package app.adapter

import android.graphics.Canvas
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brilerel.translate.all.languages.R

/**
 * SimpleCallback receives dragDirs and swipeDirs as given and uses them as every row's movement
 * flags.
 */
class TranslationSwipeCallback(
    dragDirs: Int,
    swipeDirs: Int,
    val listener: TranslationSwipeListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface TranslationSwipeListener {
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
        // The listener receives the holder's position at the moment of the swipe, which may be
        // RecyclerView.NO_POSITION if the item has already been removed or rebound.
        listener.onItemSwiped(viewHolder, direction, viewHolder.absoluteAdapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val foreground = (viewHolder as TranslationAdapter.MyViewHolder).foreground
        // Restore previous elevation if it was changed
        val prev = foreground.getTag(R.id.item_touch_helper_previous_elevation) as? Float
        if (prev != null) {
            ViewCompat.setElevation(foreground, prev)
        }
        // A null tag signals onChildDraw to save and raise again on the next gesture.
        foreground.setTag(R.id.item_touch_helper_previous_elevation, null)
        // Reset translation
        foreground.translationX = 0f
        foreground.translationY = 0f
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder != null) {
            viewHolder as TranslationAdapter.MyViewHolder
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean
    ) {
        val holder = viewHolder as TranslationAdapter.MyViewHolder
        val foreground = holder.foreground

        // Bring the active item's foreground above others by saving current elevation
        // and setting a slightly higher elevation during drag.
        if (isCurrentlyActive) {
            val previousElevation = foreground.getTag(R.id.item_touch_helper_previous_elevation)
            // Only the first active frame of a gesture stores the original elevation; later frames
            // find the tag set and keep the raised value.
            if (previousElevation == null) {
                val originalElevation = ViewCompat.getElevation(foreground)
                // Negative elevations cannot lower the result below 1. With other rows at 0 and 6
                // the foreground gets 7, and with rows at -2 it gets 1.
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
        // This is applied for inactive frames too, so the view keeps moving while ItemTouchHelper
        // animates it back or off screen.
        foreground.translationY = dY
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean
    ) {
        val holder = viewHolder as TranslationAdapter.MyViewHolder
    }
}
