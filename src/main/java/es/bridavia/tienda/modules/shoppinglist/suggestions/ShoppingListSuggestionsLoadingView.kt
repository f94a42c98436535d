/*
 * Shows a column of placeholder rows, each followed by a divider, and pulses their colour in a
 * loop while content loads. startLoading clears the children, inflates the rows, and flattens them
 * into their leaf views through getViews and collectLeafViews. It then replaces any running
 * animator with a new one whose update listener receives those leaves. The animator is kept in a
 * field so that the next startLoading call, or detaching from the window, cancels it.
 */
package es.bridavia.tienda.modules.shoppinglist.suggestions

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.motion.b_2
import dagger.hilt.internal.GeneratedComponentManager
import es.bridavia.tienda.R
import dagger.hilt.android.internal.managers.ViewComponentManager
import suggestions.ShoppingListSuggestionsLoadingViewInjector

class ShoppingListSuggestionsLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0), GeneratedComponentManager<Any> {
    /**
     * Created lazily by generatedComponent and reused on every later call.
     */
    private var componentManager: ViewComponentManager? = null

    /**
     * Whether or not this view has been injected by hilt.
     */
    private var injected = false
    /**
     * Holds at most one running animator; startLoading replaces it and onDetachedFromWindow clears
     * it.
     */
    private var animator: ValueAnimator? = null

    init {
        // Edit mode is skipped so a layout preview never builds the Hilt component, and the flag
        // keeps this block from running twice.
        if (!isInEditMode && !injected) {
            injected = true
            (generatedComponent() as ShoppingListSuggestionsLoadingViewInjector)
        }
        orientation = VERTICAL
        contentDescription = context.getString(R.string.accessibility_loading)
    }

    /**
     * Returns leaves only, never the containers; for example, a row group holding two TextViews
     * plus a plain divider View gives three entries.
     */
    private fun getViews(): List<View> {
        val views = ArrayList<View>()
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            views.addAll(collectLeafViews(v))
        }
        return views
    }

    /**
     * Returns all leaf views under the given root, or the root itself when it is not a view group.
     */
    private fun collectLeafViews(root: View): List<View> {
        // Recurses through nested groups, so an empty ViewGroup adds nothing to the result.
        if (root is ViewGroup) {
            val childViews = ArrayList<View>()
            for (i in 0 until root.childCount) {
                childViews.addAll(collectLeafViews(root.getChildAt(i)))
            }
            return childViews
        }
        return mutableListOf(root)
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * n is the number of rows; n = 3 adds six children (row, divider, row, divider, row, divider),
     * and n = 0 still starts an animator with an empty target list.
     */
    fun startLoading(n: Int) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        repeat(n) {
            addView(inflater.inflate(R.layout.item_shoppinglist_suggestion_loading, this, false))
            addView(inflater.inflate(R.layout.item_shoppinglist_suggestion_loading_divider, this, false))
        }

        // Must run after the rows are inflated, or the new views would not receive colour updates.
        val target = getViews()
        val colorMin = ContextCompat.getColor(context, R.color.white_cream_30)
        val colorMax = ContextCompat.getColor(context, R.color.white_cream_100)
        // Cancels the previous infinite animator so it stops updating views that removeAllViews
        // has just detached.
        animator?.cancel()
        // Interpolates in ARGB from min to max and back to min within each 1400 ms pass, and
        // REVERSE plays every repeat backwards.
        animator = ValueAnimator.ofArgb(colorMin, colorMax, colorMin).apply {
            duration = 1400L // animation time: 1400ms
            repeatCount = ValueAnimator.INFINITE // Animation cycle: infinite
            repeatMode = ValueAnimator.REVERSE

            // add an update listener for the loading views
            addUpdateListener(
                b_2(target, 2)
            )
            start()
        }
    }

    /**
     * Stops the infinite animation when the view leaves the window; a later startLoading call
     * builds a new animator.
     */
    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }
}
