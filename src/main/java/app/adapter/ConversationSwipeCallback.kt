/*
 * Moves the foreground view of a conversation row during an ItemTouchHelper gesture and passes
 * finished swipes to the listener. While the finger is down, onChildDraw lifts the foreground
 * above the other rows and stores its original elevation in a view tag. When the gesture ends,
 * clearView restores that elevation, clears the tag and resets the translation, so the tag is the
 * only state the two calls share.
 */
package app.adapter

import android.graphics.Canvas
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brilerel.translate.all.languages.R

/**
 * dragDirs and swipeDirs go straight to SimpleCallback, which reports them as the allowed movement
 * flags for every row.
 */
class ConversationSwipeCallback(
    dragDirs: Int,
    swipeDirs: Int,
    val listener: ConversationSwipeListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface ConversationSwipeListener {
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
        // The position is read when the swipe completes. It can be RecyclerView.NO_POSITION if the
        // holder is no longer bound, and it is passed on unchecked.
        listener.onItemSwiped(viewHolder, direction, viewHolder.absoluteAdapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val foreground = (viewHolder as ConversationAdapter.ConversationViewHolder).foreground
        // Restore elevation if we previously changed it
        val prev = foreground.getTag(R.id.item_touch_helper_previous_elevation) as? Float
        if (prev != null) {
            ViewCompat.setElevation(foreground, prev)
        }
        // Clearing the tag lets the next gesture save a fresh original elevation; if the tag
        // stayed set, onChildDraw would skip both the save and the raise.
        foreground.setTag(R.id.item_touch_helper_previous_elevation, null)
        // Reset translation
        foreground.translationX = 0f
        foreground.translationY = 0f
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder != null) {
            viewHolder as ConversationAdapter.ConversationViewHolder
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean
    ) {
        val holder = viewHolder as ConversationAdapter.ConversationViewHolder
        val foreground = holder.foreground

        if (isCurrentlyActive) {
            val previousElevation =
                foreground.getTag(R.id.item_touch_helper_previous_elevation)
            // A non-null tag means this gesture already raised the view, so the raise runs once
            // per gesture rather than on every frame.
            if (previousElevation == null) {
                val originalElevation = ViewCompat.getElevation(foreground)
                // Starting at 0 makes negative elevations count as 0. For example, other rows at
                // 0, 2 and 4 give the foreground 5, and rows all at -1 give it 1.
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

        // This runs on every frame, active or not, so the view follows the finger and also the
        // release animation.
        foreground.translationX = dX
        foreground.translationY = dY
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean
    ) {
        val holder = viewHolder as ConversationAdapter.ConversationViewHolder
    }
}
