/*
 * Shows a card brand's logo for an integer card type, starting with the unknown-card logo until
 * setCardIcon is called.
 */
package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import paymentcards.AmericanExpressCard
import paymentcards.CardBrand
import paymentcards.DinersCard
import paymentcards.DiscoverCard
import paymentcards.JcbCard
import paymentcards.MaestroCard
import paymentcards.MastercardCard
import paymentcards.UnionPayCard
import paymentcards.UnknownCard
import paymentcards.VisaCard

class CreditCardIcon : AppCompatImageView {

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    setImageResource(UnknownCard.logoResId)
  }

  @Suppress("CyclomaticComplexMethod")
  fun setCardIcon(cardType: Int, selected: Boolean) {
    // Types 1 to 8 each map to a brand. Any other value, including 0 and negatives, falls back to
    // UnknownCard.
    val creditCardBrand: CardBrand =
        when (cardType) {
          1 -> VisaCard.VISA
          2 -> MastercardCard.MASTERCARD
          3 -> AmericanExpressCard
          4 -> DinersCard
          5 -> DiscoverCard
          6 -> JcbCard
          7 -> UnionPayCard
          8 -> MaestroCard.MAESTRO
          else -> UnknownCard
        }
    // A selected card shows the brand's black logo and an unselected one its regular logo. For
    // example, cardType 2 with selected true shows MastercardCard.MASTERCARD.logoBlackResId.
    val creditCardLogo =
        when (selected) {
          true -> creditCardBrand.logoBlackResId
          false -> creditCardBrand.logoResId
        }
    setImageResource(creditCardLogo)
  }
}
