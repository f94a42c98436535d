package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.quantity.animation.TotalEstimatedClickListener
import app.ui.binding.TotalEstimatedBinding
import clicks.ClickGuard

/**
 * The cart's bottom bar: the estimated total with its info button, and the primary and secondary
 * buttons. Each action runs through the double-tap guard (see [TotalEstimatedClickListener]); with
 * no guard set the taps are ignored.
 */
class TotalEstimatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @JvmField
    val binding: TotalEstimatedBinding

    @JvmField
    var clickGuard: ClickGuard? = null

    /** The total's info (the row, its text and its icon). */
    @JvmField
    var onMainClick: () -> Unit = {}

    /** The primary button. */
    @JvmField
    var onSecondaryClick: () -> Unit = {}

    /** The secondary button. */
    @JvmField
    var onExtraClick: () -> Unit = {}

    var doubleTapBlocker: ClickGuard?
        get() = clickGuard
        set(value) {
            clickGuard = value
        }

    init {
        orientation = VERTICAL
        binding = TotalEstimatedBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setOnTotalEstimatedInfoListener(listener: () -> Unit) {
        onMainClick = listener
    }

    fun setOnPrimaryButtonClickListener(listener: () -> Unit) {
        onSecondaryClick = listener
    }

    fun setOnSecondaryButtonClickListener(listener: () -> Unit) {
        onExtraClick = listener
    }

    fun onInfoClicked() {
        TotalEstimatedClickListener(this, 0).onClick(this)
    }

    fun onPrimaryButtonClicked() {
        TotalEstimatedClickListener(this, 3).onClick(binding.btnPrimary)
    }

    fun onSecondaryButtonClicked() {
        TotalEstimatedClickListener(this, 4).onClick(binding.btnSecondary)
    }

    fun setTotalPrice(price: String) {
        binding.tvTotalPrice.text = price
    }

    companion object {
        @JvmField
        val `$stable` = 0
    }
}
