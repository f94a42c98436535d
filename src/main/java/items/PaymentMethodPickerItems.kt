package items

/** The payment method picker's first row: its heading. */
class PaymentMethodsHeader {
    override fun equals(other: Any?) = other is PaymentMethodsHeader

    override fun hashCode() = 0
}

/** A section title row of the picker (the card section title rows' model). */
typealias SectionTitle = app.payment.serializers.ItemCardSectionTitle

/** The picker's row that adds a card (binders.ActionBinder kind 0). */
data object AddCardAction

/** The picker's row that pays with Bizum (binders.ActionBinder kind 1). */
data object PayWithBizumAction
