package ui.design.system.widgets.indicators

import androidx.annotation.DrawableRes
import es.bridavia.tienda.R

/**
 * The card brand icons of the design system: the colour logo when active, the black one when not.
 * Brands with no logo of their own show the placeholder card.
 */
sealed class CardIconType(@DrawableRes private val activeIcon: Int, @DrawableRes private val inactiveIcon: Int) {

    @DrawableRes
    fun getIconRes(isActive: Boolean): Int = if (isActive) activeIcon else inactiveIcon

    object Default : CardIconType(R.drawable.ic_card_placeholder_color_28, R.drawable.ic_card_placeholder_black_28)

    object Visa : CardIconType(R.drawable.ic_visa_color_28, R.drawable.ic_visa_black_28)

    object Mastercard : CardIconType(R.drawable.ic_mastercard_color_28, R.drawable.ic_mastercard_black_28)

    object Maestro : CardIconType(R.drawable.ic_maestro_color_28, R.drawable.ic_mastercard_black_28)

    companion object {
        /** The card type numbers of the payment methods (1 Visa, 2 Mastercard, 8 Maestro); others the default. */
        fun fromValue(value: Int): CardIconType = when (value) {
            1 -> Visa
            2 -> Mastercard
            8 -> Maestro
            else -> Default
        }
    }
}
