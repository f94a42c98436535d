/*
 * Defines ActivityResult contracts that open the login, registration, category-picking,
 * address-confirmation and invoice-request screens, or a screen chosen by the caller, and turn
 * each result into a callback. createIntent packs the input into the extras of an explicit intent,
 * or copies the intent the caller supplies. parseResult runs the callback only when the result
 * code is RESULT_OK. The address, payment-method and invoice contracts also need their expected
 * extra to be present. Every contract outputs Unit, so results reach callers only through the
 * callback passed to the constructor.
 */
package app.contracts

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import es.bridavia.tienda.manager.session.LoginEntryPoint
import es.bridavia.tienda.model.category.Category
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.modules.address.activity.AddressConfirmationActivity
import es.bridavia.tienda.modules.categories.activity.CategoryPickerActivity
import es.bridavia.tienda.modules.categories.activity.CategoryPickerParams
import es.bridavia.tienda.modules.invoices.activity.RequestInvoiceActivity
import es.bridavia.tienda.modules.login.activity.IdentifyActivity
import es.bridavia.tienda.modules.login.activity.LoginActivity
import es.bridavia.tienda.modules.login.activity.RegisterActivity

/**
 * The default callback does nothing, so a launcher built without one ignores a successful
 * identification.
 */
class NavigationContract(private val callback: () -> Unit = {}) :
    ActivityResultContract<LoginEntryPoint, Unit>() {

    /** The form the profile screen builds: a Java Function0 callback; the number is the launcher's kind. */
    constructor(callback: Function0<*>, kind: Int) : this({ callback.invoke(); Unit })

    // The entry point travels under the EXTRA_LOGIN_ENTRY_POINT key to IdentifyActivity.
    override fun createIntent(context: Context, input: LoginEntryPoint): Intent {
        return Intent(context, IdentifyActivity::class.java).apply {
            putExtra("EXTRA_LOGIN_ENTRY_POINT", input)
        }
    }

    // Any other code, such as a cancel, skips the callback, and the returned intent is never read.
    override fun parseResult(resultCode: Int, intent: Intent?) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            callback.invoke()
        }
    }
}

/**
 * The input pair holds the picker's first parameter and its option list, which are wrapped into
 * CategoryPickerParams in that order.
 */
class NavigationCategoryPickerContract(
    private val callback: (Category) -> Unit
) : ActivityResultContract<Pair<String, List<CategorySelectOption>>, Unit>() {

    override fun createIntent(
        context: Context,
        input: Pair<String, List<CategorySelectOption>>
    ): Intent {
        return Intent(context, CategoryPickerActivity::class.java).apply {
            putExtra("params", CategoryPickerParams(input.first, input.second))
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        // Returns early when the intent is missing or the code is not OK, so nothing below runs
        // unless the pick succeeded.
        if (intent == null || resultCode != android.app.Activity.RESULT_OK) return
        val category = com.bumptech.glide.i.j("category", intent) as Category
        callback.invoke(category)
    }
}

/**
 * The same Checkout type goes both ways: it is sent under the checkout extra and read back under
 * that key.
 */
class AddressConfirmationContract(private val callback: (Checkout) -> Unit) :
    ActivityResultContract<Checkout, Unit>() {

    override fun createIntent(context: Context, checkout: Checkout): Intent {
        return Intent(context, AddressConfirmationActivity::class.java).apply {
            putExtra("checkout", checkout)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        if (resultCode == RESULT_OK) {
            // A missing intent or key yields null and skips the callback, and the cast to Checkout
            // runs only after the null check.
            intent?.getSerializableExtra("checkout").also {
                if( it != null) callback.invoke(it as Checkout)
            }
        }
    }
}

/**
 * Intent(intent) copies the caller's prepared intent, so the caller alone picks the target screen
 * and its extras.
 */
class CreditCardContract(private val onComplete: (PaymentMethod) -> Unit) : ActivityResultContract<Intent, Unit>() {
    override fun createIntent(context: Context, intent: Intent): Intent = Intent(intent)

    override fun parseResult(resultCode: Int, intent: Intent?) {
        if (resultCode == RESULT_OK) {
            // The payment method comes back under extra.PAYMENT_METHOD_RESULT. Through the
            // nullable cast and let, a missing value gives no callback, while a value of another
            // type throws ClassCastException.
            intent?.getSerializableExtra("extra.PAYMENT_METHOD_RESULT")
                .also { paymentMethod -> (paymentMethod as PaymentMethod?)?.let { onComplete(it) } }
        }
    }
}

/**
 * The returned intent is ignored, and only RESULT_OK triggers onComplete.
 */
class BugTrackerContract(private val onComplete: () -> Unit) : ActivityResultContract<Intent, Unit>() {
    override fun createIntent(context: Context, intent: Intent): Intent = Intent(intent)

    override fun parseResult(resultCode: Int, intent: Intent?) {
        if (resultCode == RESULT_OK) onComplete.invoke()
    }
}

/**
 * The pair sends the email first and the entry point second, under the email and login_entry_point
 * extras.
 */
class LoginContract(private val callback: () -> Unit) :
    ActivityResultContract<Pair<String, LoginEntryPoint>, Unit>() {

    override fun createIntent(context: Context, input: Pair<String, LoginEntryPoint>): Intent {
        return Intent(context, LoginActivity::class.java).apply {
            putExtra("email", input.first)
            putExtra("login_entry_point", input.second)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        if (resultCode == RESULT_OK) callback.invoke()
    }
}

/**
 * Uses the same input shape and extra keys as LoginContract, but opens RegisterActivity.
 */
class RegisterContract(private val callback: () -> Unit) :
    ActivityResultContract<Pair<String, LoginEntryPoint>, Unit>() {

    override fun createIntent(context: Context, input: Pair<String, LoginEntryPoint>): Intent {
        return Intent(context, RegisterActivity::class.java).apply {
            putExtra("email", input.first)
            putExtra("login_entry_point", input.second)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        if (resultCode == RESULT_OK) callback.invoke()
    }
}

/**
 * The input is the order id. The callback receives the modal flag and the invoice document string.
 */
class PickTicketRequestContract(private val callback: (Boolean, String) -> Unit) : ActivityResultContract<Int, Unit>() {

    override fun createIntent(context: Context, orderId: Int): Intent {
        return Intent(context, RequestInvoiceActivity::class.java).apply {
            putExtra("extra.ORDER_ID", orderId)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        if (intent == null || resultCode != RESULT_OK) return
        // When the flag extra is missing, the modal flag defaults to false.
        val showModal = intent.getBooleanExtra("extra.SHOW_MODAL_RESULT", false)

        // Without the document string no callback fires, even on RESULT_OK, so the modal flag
        // never reaches the caller alone.
        intent.getStringExtra("extra.INVOICE_DOCUMENT_RESULT")
            ?.let { callback.invoke(showModal, it) }
    }
}

/**
 * Copies the given intent and reports only RESULT_OK, the same as BugTrackerContract.
 */
class ConfirmParkingContract(private val callback: () -> Unit) :
    ActivityResultContract<Intent, Unit>() {
    override fun createIntent(context: Context, input: Intent): Intent = Intent(input)

    override fun parseResult(resultCode: Int, intent: Intent?) {
        if (resultCode == RESULT_OK) callback.invoke()
    }
}

/**
 * Works the same as ConfirmParkingContract: it launches a copy of the input intent and calls back
 * only on RESULT_OK.
 */
class ResultOkContract(private val callback: () -> Unit) :
    ActivityResultContract<Intent, Unit>() {
    override fun createIntent(context: Context, input: Intent): Intent = Intent(input)

    override fun parseResult(resultCode: Int, intent: Intent?) {
        if (resultCode == RESULT_OK) callback.invoke()
    }
}
