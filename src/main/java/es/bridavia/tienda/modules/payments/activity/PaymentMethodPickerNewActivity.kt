/*
 * Reads the payment method, tokenization operative and order id from the launching intent and
 * shows the picker fragment with them as arguments, filling the whole content area. Both
 * serializable extras are required: if either is absent, onMissingExtra is called and loadContent
 * returns before the fragment is shown.
 */
package es.bridavia.tienda.modules.payments.activity

import android.os.Build
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.modules.payments.fragment.PaymentMethodPickerNewFragment
import es.bridavia.tienda.repository.profile.TokenizationOperative
import navigation.PaymentMethodPickerNewArgs

@AndroidEntryPoint
class PaymentMethodPickerNewActivity : BaseActivity () {
    override fun loadContent() {
        // API 33 added the typed getSerializableExtra. Older versions use the deprecated untyped
        // call with a safe cast, so a value of another type also counts as missing.
        val paymentMethod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("extra.PAYMENT_METHOD", PaymentMethod::class.java)
        } else {
            @Suppress("deprecation")
            intent.getSerializableExtra("extra.PAYMENT_METHOD") as? PaymentMethod
        } ?: run { onMissingExtra("extra.PAYMENT_METHOD"); null } ?: return

        val tokenizationOperative = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("extra.TOKENIZATION_OPERATIVE", TokenizationOperative::class.java)
        } else {
            @Suppress("deprecation")
            intent.getSerializableExtra("extra.TOKENIZATION_OPERATIVE") as? TokenizationOperative
        } ?: run { onMissingExtra("extra.TOKENIZATION_OPERATIVE"); null } ?: return


        // Falls back to 0 when the intent carries no order id.
        val orderId = (intent.getIntExtra("extra.EXTRA_ORDER_ID", DEFAULT_VALUE))

        showFragment(
            PaymentMethodPickerNewFragment::class.java.name,
            android.R.id.content,
            PaymentMethodPickerNewArgs(paymentMethod, tokenizationOperative, orderId)
        )
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
