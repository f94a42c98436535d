/*
 * Shows a shimmering skeleton placeholder while shopping list suggestions load. showLoadingRows
 * inflates header and category placeholder rows, flattens them to their leaf views, and runs one
 * endlessly reversing color animation over those views. The animator is the only state shared
 * between methods; it is cancelled before each rebuild and again on detach.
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
import dagger.hilt.internal.GeneratedComponentManager
import es.bridavia.tienda.R
import injection.ShoppingListSuggestionsComponent
import dagger.hilt.android.internal.managers.ViewComponentManager

class ShoppingListSuggestionsLoadingNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0),
    GeneratedComponentManager<Any> {

    private var presenter: ViewComponentManager? = null

    private var animator: ValueAnimator? = null

    private var initialized = false

    init {
        // Skipped in the layout editor. The cast result is discarded, so this only forces the
        // component to be created and checks its type, which throws if the type does not match.
        if (!this.isInEditMode && !initialized) {
            this.initialized = true
            this.generatedComponent() as ShoppingListSuggestionsComponent
        }
        this.orientation = VERTICAL
        this.contentDescription = context.getString(R.string.accessibility_products_loading)
    }

    /**
     * Rebuilt on every read, so showLoadingRows keeps its own snapshot of the current leaf views.
     */
    private val views: List<View>
        get() = ArrayList<View>().apply {
            for (i in 0 until childCount) {
                this.addAll(collectLeafViews(getChildAt(i)))
            }
        }

    companion object {
        const val DEFAULT_COUNT = 0

        // Flattens a view hierarchy into its non-group views.
        @JvmStatic
        fun collectLeafViews(view: View): ArrayList<View> {
            // A group with no children adds nothing, so empty containers never get colored.
            if (view is ViewGroup) {
                val views = ArrayList<View>()
                for (i in 0 until view.childCount) {
                    views.addAll(collectLeafViews(view.getChildAt(i)))
                }
                return views
            } else {
                return ArrayList<View>().apply {
                    add(view)
                }
            }
        }
    }

    fun showLoadingRows(count: Int) {
        this.removeAllViews()
        val inflater = LayoutInflater.from(this.context)

        // With count 3 this adds 6 children; with 0 or a negative count the range is empty, and an
        // animator still starts over an empty list.
        for (i in 1..count) {
            this.addView(inflater.inflate(R.layout.view_loading_header, this, false))
            this.addView(inflater.inflate(R.layout.view_loading_category, this, false))
        }

        val skeletonViews = this.views
        val separatorBackgroundColor = ContextCompat.getColor(this.context, R.color.shimmering_one)
        val iconBackgroundColor = ContextCompat.getColor(this.context, R.color.shimmering_zero)

        // Cancels any earlier animator so two animations never write colors to the same views.
        this.animator?.cancel()
        this.animator =
            ValueAnimator.ofArgb(separatorBackgroundColor, iconBackgroundColor, separatorBackgroundColor)
                .apply {
                    // One cycle goes shimmering_one, shimmering_zero, shimmering_one over 1400 ms,
                    // then plays reversed.
                    duration = 1400
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    addUpdateListener { animation ->
                        skeletonViews.forEach { view -> view.setBackgroundColor(animation.animatedValue as Int) }
                    }
                }.also { it.start() }
    }

    override fun onDetachedFromWindow() {
        // Stops the endless animation once the view leaves the window.
        this.animator?.cancel()
        this.animator = null
        super.onDetachedFromWindow()
    }

    override fun generatedComponent(): Any {
        if (this.presenter == null) {
            this.presenter = ViewComponentManager(this, false)
        }
        return this.presenter!!.generatedComponent()
    }
}
