/*
 * Shows a list of customer support options and wires each row to a SupportOptionClickListener that
 * carries a fixed index. onPreCreateView reads the order id from the arguments and builds the
 * SupportPresenter, so the presenter exists before openChat uses it. openChat reads the chat
 * source from the same arguments and reports the click to the presenter and to analytics. It then
 * either runs a notification permission check or starts the chat screen directly and dismisses the
 * fragment.
 */
package es.bridavia.tienda.modules.customersupport.fragment

import android.Manifest
import android.os.Build
import chat.ChatIntents
import com.karumi.dexter.Dexter
import databinding.DialogFragmentCustomerSupportActionListBinding
import di.PresenterFactory
import es.bridavia.tienda.analytics.events.click.ChatSource
import es.bridavia.tienda.analytics.events.click.SupportOptionClickEvent.Option
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.modules.customersupport.CustomerSupportService
import es.bridavia.tienda.modules.customersupport.SupportPresenter
import es.bridavia.tienda.modules.customersupport.SupportView
import events.ChatSupportClickEvent
import javax.inject.Inject
import app.ui.misc.LocaleProvider
import app.chat.ui.ChatPermissionListener
import app.chat.ui.HiltCustomerSupportFragment
import app.chat.ui.SupportOptionClickListener

class CustomerSupportActionListFragment :
    HiltCustomerSupportFragment<SupportPresenter, SupportView, DialogFragmentCustomerSupportActionListBinding>(), SupportView {

    @Inject
    lateinit var factory: PresenterFactory

    @Inject
    lateinit var localeProvider: LocaleProvider

    @Inject
    lateinit var customerSupportService: CustomerSupportService

    override fun onPreCreateView() {
        val bundle = requireArguments()

        // getInt returns 0 when the key is absent, so a missing id falls into the null branch
        // below.
        val rawOrderId = bundle.getInt(ARG_ORDER_ID_KEY)
        // An id at or below DEFAULT_VALUE means no order. For example, 0 or -5 gives null, while
        // 42 stays 42.
        val orderId = if (rawOrderId <= DEFAULT_VALUE) {
            null
        } else {
            rawOrderId
        }

        // The dependencies object is cast, and the cast throws if the provider supplies another
        // type.
        presenter = SupportPresenter(
            orderId,
            factory.fragmentComponent.singletonComponent.presenterDependenciesProvider.get() as PresenterDependencies,
        )
    }

    override fun setupViews() {
        // The index selects which support action the listener runs.
        binding.llOpenChatAction.setOnClickListener(SupportOptionClickListener(this, 0))
        binding.llOpenFaqAction.setOnClickListener(SupportOptionClickListener(this, 1))
        binding.llRequestInvoice.setOnClickListener(SupportOptionClickListener(this, 2))
        binding.llOpenCallAction.setOnClickListener(SupportOptionClickListener(this, 3))
    }

    override fun getBindingInflater() = DialogFragmentCustomerSupportActionListBinding::inflate

    /** The Zendesk service, under the name the FAQ option checks it is injected by. */
    val customerSupportDialog get() = customerSupportService

    /** The double-tap guard, under the name the options read it by. */
    val doubleTapBlocker get() = router

    /**
     * Fills the resolved locale's language into the format's %s. For example, the language "es"
     * produces a path that contains /hc/es/articles/.
     */
    val helpCenterUrl: String
        get() {
            val language = localeProvider.resolveLocale().language
            return String.format(HELP_CENTER_USER_URL_FORMAT, language)
        }

    companion object {

        @JvmStatic
        fun openChat(fragment: CustomerSupportActionListFragment) {
            val arguments = fragment.requireArguments()
            // From API 33 the typed overload is used, and requireNotNull throws if the source is
            // missing. Below API 33 the untyped result is cast to the non-null ChatSource, which
            // also throws on a missing or wrong-typed value.
            val chatSource: ChatSource = if (Build.VERSION.SDK_INT >= 33) {
                requireNotNull(arguments.getSerializable(ARG_ANALYTICS_SOURCE, ChatSource::class.java))
            } else {
                val should = arguments.getSerializable(ARG_ANALYTICS_SOURCE)
                        as ChatSource
                should
            }

            with (fragment.presenter) {
                onOptionClick(Option.CHAT)
                dependencies.analytics.track(ChatSupportClickEvent(chatSource, 3))

                // When the presenter has no view, nothing happens after the click is tracked.
                view?.let {
                    val listener = ChatPermissionListener(
                        it as CustomerSupportActionListFragment,
                        orderId,
                    )

                    // From API 33, notifications need the POST_NOTIFICATIONS runtime permission,
                    // so the result of the check goes to the listener built above with this
                    // fragment and the order id.
                    if (Build.VERSION.SDK_INT >= 33) {
                        Dexter.withContext(it.context)
                            .withPermission(Manifest.permission.POST_NOTIFICATIONS)
                            .withListener(listener)
                            .check()
                    } else {
                        it.startActivity(ChatIntents.newIntent(it.requireActivity(), orderId, null))
                        it.dismiss()
                    }
                }
            }
        }

        private const val ARG_ORDER_ID_KEY = "arg.ORDER_ID"
        private const val ARG_ANALYTICS_SOURCE = "arg.CHAT_SOURCE"
        /**
         * The system property tienda.web.help can override the base address. It is read once, when
         * the companion is initialised.
         */
        private val HELP_CENTER_USER_URL_FORMAT = System.getProperty("tienda.web.help", "https://help.store.example") + "/hc/%s/articles/360000857791"
        private const val DEFAULT_VALUE = 0
    }
}
