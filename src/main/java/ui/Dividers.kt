package ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dividers.Direction
import java.util.EnumMap
import java.util.EnumSet

/** The drawable of one side of a divider; `depth` is its thickness in pixels (0: the drawable's own). */
class DividerDrawable(val drawable: Drawable?, val depth: Int) {
    fun thickness(vertical: Boolean): Int = when {
        depth > 0 -> depth
        drawable == null -> 0
        vertical -> maxOf(drawable.intrinsicWidth, 1)
        else -> maxOf(drawable.intrinsicHeight, 1)
    }
}

/** The drawable for each side of a row. */
class DividerMap(val dividers: EnumMap<Direction, DividerDrawable>) {
    operator fun get(direction: Direction): DividerDrawable? = dividers[direction]
}

/**
 * Gives each row of the adapter its divider and the sides it is drawn on: those the adapter allows when
 * it is a [CarouselDirectionProvider], every side otherwise.
 */
class DividerItemProvider(val adapter: RecyclerView.Adapter<*>, val dividerMap: DividerMap) {

    fun directionsFor(parent: RecyclerView, child: View): EnumSet<Direction> {
        val position = parent.getChildAdapterPosition(child)
        if (position == RecyclerView.NO_POSITION) return EnumSet.noneOf(Direction::class.java)
        val provider = adapter as? CarouselDirectionProvider ?: return EnumSet.allOf(Direction::class.java)
        val params = child.layoutParams
        val layoutManager = parent.layoutManager
        val spanIndex = (params as? GridLayoutManager.LayoutParams)?.spanIndex ?: 0
        val lastSpan = (layoutManager as? GridLayoutManager)?.let { it.spanCount - 1 } ?: 0
        return provider.getAllowedDirections(CarouselPosition(position, spanIndex, lastSpan))
    }
}

/** Draws each row's dividers over the list, on the sides its [DividerItemProvider] gives. */
class DividerDecoration(val itemProvider: DividerItemProvider) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val directions = itemProvider.directionsFor(parent, child)
            for (direction in directions) {
                val side = itemProvider.dividerMap[direction] ?: continue
                val drawable = side.drawable ?: continue
                draw(canvas, child, direction, side, drawable)
            }
        }
    }

    private fun draw(canvas: Canvas, child: View, direction: Direction, side: DividerDrawable, drawable: Drawable) {
        val left = child.left + child.translationX.toInt()
        val top = child.top + child.translationY.toInt()
        val right = child.right + child.translationX.toInt()
        val bottom = child.bottom + child.translationY.toInt()
        val vertical = side.thickness(true)
        val horizontal = side.thickness(false)
        when (direction) {
            Direction.WEST -> drawable.setBounds(left, top, left + vertical, bottom)
            Direction.EAST -> drawable.setBounds(right - vertical, top, right, bottom)
            Direction.NORTH -> drawable.setBounds(left, top, right, top + horizontal)
            Direction.SOUTH -> drawable.setBounds(left, bottom - horizontal, right, bottom)
            // The corners are covered by the sides.
            else -> return
        }
        drawable.draw(canvas)
    }
}
