package app.fragments.hilt

import es.bridavia.tienda.R

/**
 * The title of a help page shown in a payments web dialog, by kind: 0 the online payment
 * security article (OnlinePaymentSecurityFragment).
 */
class TitleResProvider(private val kind: Int) : () -> Int? {
    override fun invoke(): Int? = when (kind) {
        0 -> R.string.online_payment_security_title
        else -> null
    }
}
