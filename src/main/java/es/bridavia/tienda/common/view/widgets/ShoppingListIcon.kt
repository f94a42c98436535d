/*
 * A four-slot icon grid in which each `ImageView` either loads an image from a URL or shows the
 * empty placeholder drawn for its corner. The constructor inflates the layout and checks that four
 * guidelines and four image views exist. It keeps the image views in slot order. `setIcons` walks
 * the slots against a URL list by index and starts a Glide load or clears the slot.
 * `getEmptyIconResource` picks each slot's placeholder by matching the view against the binding's
 * properties.
 */
package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import errors.CoroutineErrors
import app.imageview.ImageLoader
import app.imageview.SizeCallbacks
import app.quantity.animation.ShoppingListIconAction
import app.text2.ErrorReporter2
import app.ui.binding.QuantityBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.z
import es.bridavia.tienda.R
import io.ktor.client.plugins.api.c_2
import java.util.concurrent.atomic.AtomicInteger

class ShoppingListIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, DEFAULT_VALUE) {

    private val binding: QuantityBinding

    /**
     * The list order fixes how URLs map to slots: index 0 goes to `ivIcon1`, and so on up to index
     * 3 for `ivIcon4`.
     */
    private val imageViews: List<ImageView>

    private val loadingCounter: AtomicInteger

    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_shoppinglist_icon,
            this,
        )

        fun missingView(id: Int): Nothing =
            ErrorReporter2.fail("Missing required view with ID: " + resources.getResourceName(id))

        // The guidelines are looked up only so that a layout missing one fails here; the results
        // are discarded.
        a_2.l<Guideline>(R.id.glEnd, this) ?: missingView(R.id.glEnd)
        a_2.l<Guideline>(R.id.glHorizontalCenter, this) ?: missingView(R.id.glHorizontalCenter)
        a_2.l<Guideline>(R.id.glStart, this) ?: missingView(R.id.glStart)
        a_2.l<Guideline>(R.id.glVerticalCenter, this) ?: missingView(R.id.glVerticalCenter)
        val icon1 = a_2.l<ImageView>(R.id.ivIcon1, this) ?: missingView(R.id.ivIcon1)
        val icon2 = a_2.l<ImageView>(R.id.ivIcon2, this) ?: missingView(R.id.ivIcon2)
        val icon3 = a_2.l<ImageView>(R.id.ivIcon3, this) ?: missingView(R.id.ivIcon3)
        val icon4 = a_2.l<ImageView>(R.id.ivIcon4, this) ?: missingView(R.id.ivIcon4)
        binding = QuantityBinding(this, icon1, icon2, icon3, icon4, 8)
        imageViews = listOf(
            icon1,
            icon2,
            icon3,
            icon4,
        )
        loadingCounter = AtomicInteger()
    }

    /**
     * The view is compared against each binding property, and a match returns that corner's
     * placeholder. An unmatched view is reported through `failUnexpected`, and if that call
     * returns, the result is 0.
     */
    @DrawableRes
    private fun getEmptyIconResource(imageView: ImageView): Int = when (imageView) {
        (binding.frame as ImageView) -> R.drawable.bg_shoppinglist_icon_empty_top_left
        (binding.image as ImageView) -> R.drawable.bg_shoppinglist_icon_empty_top_right
        (binding.label as ImageView) -> R.drawable.bg_shoppinglist_icon_empty_bottom_left
        (binding.caption as ImageView) -> R.drawable.bg_shoppinglist_icon_empty_bottom_right
        else -> {
            CoroutineErrors.failUnexpected("Unknown view: ${this::class.java.name}")
            DEFAULT_VALUE
        }
    }

    /**
     * URLs are matched to slots by index, and URLs beyond four are ignored. For example, `[a,
     * null]` loads `a` into slot 0, while slot 1 (a null entry) and slots 2 and 3 (past the list's
     * end) get placeholders. The counter is reset to 0 on every call.
     */
    fun setIcons(imageLoader: ImageLoader, urls: List<String?>) {
        loadingCounter.set(0)
        imageViews.forEachIndexed { index, imageView ->
            val url = urls.getOrNull(index)
            if (url != null) {
                // A fresh request is built for each slot on every call. It receives
                // `ShoppingListIconAction` objects with selectors 0 and 1, which are wrapped in
                // `SizeCallbacks`.
                val request = c_2(context)
                request.W(url)
                val primaryAction = ShoppingListIconAction(this, 0)
                val secondaryAction = ShoppingListIconAction(this, 1)
                request.d = (request.d as RequestBuilder<Drawable>?)?.z(SizeCallbacks(secondaryAction, primaryAction, 0))
                // The same corner placeholder is handed to both calls, so the slot shows its empty
                // drawable whenever it has no loaded image.
                request.X(getEmptyIconResource(imageView))
                request.R(getEmptyIconResource(imageView))
                request.V(imageView)
            } else {
                // Cancels the slot's pending load and shows the placeholder directly, so a slot
                // cleared by a later call never keeps an earlier image.
                Glide.with(context).clear(imageView)
                imageView.setImageResource(getEmptyIconResource(imageView))
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
