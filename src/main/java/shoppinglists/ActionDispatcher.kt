/*
 * Runs one small job, picked by an integer action id, against a single object and hands back
 * whatever that job yields as Any?, so callers must know which type to cast the result to. Most
 * jobs build something new on each call: fragments whose arguments come from the launching intent,
 * renderer adapters, privacy or terms URLs, or a search host list. The rest change view or click
 * state, or track an event and open a screen. Nothing is kept between calls: the dispatcher only
 * holds the subject and id given at construction, and invoke reads them afresh every time.
 */
package shoppinglists

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import app.adapters.RendererAdapter
import app.quantity.animation.QuantityAnimator
import app.ui.binding.FragmentAppInfoBinding
import es.bridavia.tienda.databinding.FragmentClosestShopsBinding as ShopDetailBinding
import bundles.BundleBuilder
import app.cart.item.CartOrderLineRenderable
import app.cart.item.SectionRenderable
import app.cart.item.SortingRenderable
import app.cart.model.CarouselDividerRenderable
import app.cart.model.IdentityRenderable
import app.cart.model.UnpublishedCartProductRenderable
import clicks.ClickGuard
import com.algolia.client.configuration.CallType
import com.google.android.gms.location.LocationServices
import rendering.RendererRegistry
import analytics.events.SingleValueEvent
import app.holder.TaggedHolder
import app.network.host.HostConfig
import app.ui.misc.LocaleProvider
import product.CartAdapter
import app.profile.EnabledProfileRow
import app.profile.PlainProfileRow
import renderable.BlinkingProductRenderable
import renderable.BlinkingSeasonalProductRenderable
import app.search2.SearchClient
import es.bridavia.tienda.common.extensions.mapToBundle
import es.bridavia.tienda.common.view.widgets.CartOrderLineListView
import es.bridavia.tienda.common.view.widgets.QuantityController
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.modules.blinking.fragment.BlinkingProductsFragment
import es.bridavia.tienda.modules.blinking.renderers.BlinkingProductRenderer
import es.bridavia.tienda.modules.blinking.renderers.BlinkingSeasonalProductRenderer
import es.bridavia.tienda.modules.customersupport.ChatFragmentPresenter
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment
import es.bridavia.tienda.modules.main.activity.MainActivity
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsFragment
import es.bridavia.tienda.modules.onboarding.activity.NotifyMeActivity
import es.bridavia.tienda.modules.onboarding.activity.OnboardingActivity
import es.bridavia.tienda.modules.onboarding.fragment.ClosestShopListFragment
import es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment
import es.bridavia.tienda.modules.profile.AppInfoPresenter
import es.bridavia.tienda.modules.profile.InvoiceAutomationStatus
import es.bridavia.tienda.modules.profile.activity.InvoiceAutomationActivity
import es.bridavia.tienda.modules.profile.activity.PrivacyPolicyActivity
import es.bridavia.tienda.modules.profile.fragment.AppInfoFragment
import es.bridavia.tienda.modules.profile.fragment.InvoiceAutomationFragment
import es.bridavia.tienda.modules.profile.fragment.LicenseListFragment
import es.bridavia.tienda.modules.section.search.SwitchLambda
import es.bridavia.tienda.modules.sections.renderers.CartHeaderRenderer
import es.bridavia.tienda.modules.sections.renderers.UnpublishedCartHeaderRenderer
import es.bridavia.tienda.modules.startup.activity.StartupActivity
import es.bridavia.tienda.modules.startup.fragment.StartupFragment

/**
 * Runs the branch chosen by actionId against subject. Each branch casts subject to its own type,
 * so a mismatched pair throws ClassCastException. Ids 0 to 28 have branches, and any other id
 * falls to the StartupActivity branch. (Ids 3, 10, 12 and 22 to 27 were the serialization, reflection,
 * okhttp and okio libraries' own lambdas, which those libraries run from their own classes.)
 */
class ActionDispatcher(
    val subject: Any,
    val actionId: Int,
) : () -> Any? {
    /**
     * The when is used as an expression, so each branch's last expression is the return value.
     * That is why several branches end with an explicit Unit instead of the value of their last
     * call.
     */
    override fun invoke(): Any? = when (actionId) {
        0 ->
            {
                // Posts an empty Bundle under this key on the parent fragment manager, so the only
                // information passed is that the event happened to whatever listener is registered
                // for that key.
                val target = subject as ShoppingListsAnonymousFragment
                target.parentFragmentManager.setFragmentResult("shopping_lists_anonymous_login_success", Bundle.EMPTY)
            }

        1 ->
            {
                val target = subject as ShoppingListsFragment
                val remoteConfigManager = target.preferences
                val segmentedEnabled = remoteConfigManager.isBooleanEnabled(BooleanRemoteConfig.SegmentedShoppingList)
                // showShoppingListsContent runs only when the flag is on and the hosting activity
                // is a MainActivity. A flag that is off, a different activity, or a detached
                // fragment (activity null) all fall back to reloading through the presenter.
                when (segmentedEnabled) {
                    true -> {
                        val mainActivity = target.activity as? MainActivity
                        if (mainActivity != null) {
                            mainActivity.showShoppingListsContent()
                        } else {
                            target.presenter.loadShoppingLists()
                        }
                    }
                    false -> target.presenter.loadShoppingLists()
                }
                Unit
            }

        2 ->
            {
                val target = subject as InvoiceAutomationActivity
                // The status may be null and is stored as null in the arguments. The receiving
                // fragment must tolerate a missing value.
                val automationStatus = com.bumptech.glide.i.j("EXTRA_INVOICE_AUTOMATION_STATUS", target.intent) as InvoiceAutomationStatus?
                InvoiceAutomationFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("ARG_AUTOMATION_STATUS", automationStatus)
                    }
                }
            }

        4 ->
            {
                val target = subject as AppInfoFragment
                val presenter = target.presenter as AppInfoPresenter
                // Each let chain yields Unit when the presenter has no view. The second chain
                // makes revealedView visible before hiding the sections again, so the branch
                // returns Unit in every case.
                presenter.view?.let { (it as AppInfoFragment).hideSections() } ?: Unit
                presenter.view?.let { fragment ->
                    ((fragment as AppInfoFragment).binding as FragmentAppInfoBinding).revealedView.visibility = View.VISIBLE
                    fragment.hideSections()
                } ?: Unit
            }

        5 ->
            {
                val target = subject as LicenseListFragment
                // Wraps the fragment's current adapter in a new LicenseListAdapter on every call,
                // so repeated invocations produce separate wrappers.
                adapters.LicenseListAdapter(target.adapter)
            }

        6 ->
            {
                val target = subject as EnabledProfileRow
                // The language of the resolved locale fills the %s. For example, a locale with
                // language "es" gives the base followed by /legal/privacy/es/. The base comes from
                // the system property, or from the default when the property is unset.
                String.format(System.getProperty("tienda.web.shop", "https://shop.example") + "/legal/privacy/%s/", (target.termsAndPrivacyHelper.localeProvider as LocaleProvider).resolveLocale().language)
            }

        7 ->
            {
                val target = subject as PlainProfileRow
                // Same construction as the privacy branch but with the terms path. A locale with
                // language "en" ends the URL in /legal/terms/en/.
                String.format(System.getProperty("tienda.web.shop", "https://shop.example") + "/legal/terms/%s/", (target.termsAndPrivacyHelper.localeProvider as LocaleProvider).resolveLocale().language)
            }

        8 ->
            {
                val target = subject as Array<*>
                // Returns a fresh iterator over the array; a non-array subject throws
                // ClassCastException.
                target.iterator()
            }

        9 ->
            {
                val target = subject as Iterable<*>
                target.iterator()
            }

        // Returns the subject unchanged, with no cast, so any type is accepted here.
        11 -> subject
        13 ->
            {
                val target = subject as NotifyMeActivity
                // A missing postal code extra becomes an empty string, so the argument put into
                // the bundle is never null.
                val postalCode = target.intent.getStringExtra("EXTRA_POSTAL_CODE") ?: ""
                NotifyMeFragment().apply {
                    arguments = BundleBuilder.of(Pair("postal_code", postalCode))
                }
            }

        14 ->
            {
                val target = subject as OnboardingActivity
                // getBundleExtra returns null when the extra is absent, and that null is passed
                // straight into the fragment arguments.
                val startupParameters = target.intent.getBundleExtra("extra.STARTUP_PARAMETERS")
                OnboardingFragment().apply {
                    arguments = BundleBuilder.of(Pair("arg.STARTUP_PARAMS", startupParameters))
                }
            }

        15 ->
            {
                val target = subject as SearchClient
                // The two fixed hosts always come first, read then write, followed by the three
                // fallback hosts in a random order chosen anew on each call. For an appId of ABC
                // the list might be ABC-dsn.algolia.net, ABC.algolia.net, ABC-3.algolianet.com,
                // ABC-1.algolianet.com, ABC-2.algolianet.com.
                target.appId.let { appId ->
                    listOf(
                        HostConfig("${appId}-dsn.algolia.net", CallType.Read),
                        HostConfig("$appId.algolia.net", CallType.Write),
                    ) +
                        arrayListOf(
                            HostConfig("${appId}-1.algolianet.com"),
                            HostConfig("${appId}-2.algolianet.com"),
                            HostConfig("${appId}-3.algolianet.com"),
                        ).shuffled()
                }
            }

        16 ->
            {
                val target = subject as ClosestShopListFragment
                (target.binding as ShopDetailBinding).detailsLayout.visibility = View.INVISIBLE
                Unit
            }

        17 ->
            {
                val target = subject as OnboardingFragment
                // Yields null when the fragment is not attached to a context; otherwise a new
                // fused location client bound to that context.
                target.context?.let { LocationServices.getFusedLocationProviderClient(it) }
            }

        18 ->
            {
                val target = subject as CartOrderLineListView
                // Each renderable class is mapped to the renderer that draws it. Four renderers
                // come from the list view and two header renderers are created new on every call,
                // so the adapter sees exactly these six types.
                val registry = RendererRegistry()
                    .apply {
                        register(SortingRenderable::class.java, target.sortingRenderer)
                        register(SectionRenderable::class.java, target.unpublishedInfoRenderer)
                        register(CarouselDividerRenderable::class.java, CartHeaderRenderer())
                        register(CartOrderLineRenderable::class.java, target.orderLineRenderer)
                        register(IdentityRenderable::class.java, UnpublishedCartHeaderRenderer())
                        register(UnpublishedCartProductRenderable::class.java, target.unpublishedProductRenderer)
                    }
                CartAdapter(registry)
            }

        19 ->
            {
                val target = subject as QuantityController
                // Each binding view is cast to the widget type QuantityAnimator expects. A layout
                // whose view has another type throws ClassCastException here rather than later.
                target.binding.let { binding ->
                    QuantityAnimator(
                        target,
                        binding.content as Button,
                        binding.secondaryView as ImageButton,
                        binding.extraView as Button,
                        binding.iconView as ImageView,
                        binding.priceLayout as ImageButton,
                    )
                }
            }

        20 ->
            {
                val target = subject as BlinkingProductsFragment
                val registry = RendererRegistry()
                    .apply {
                        register(BlinkingProductRenderable::class.java, BlinkingProductRenderer())
                        // Only the seasonal renderer needs the fragment's image loader and date
                        // formatter, so the fragment must have both ready before this branch runs.
                        register(
                            BlinkingSeasonalProductRenderable::class.java,
                            BlinkingSeasonalProductRenderer(target.imageLoader, target.dateFormatter),
                        )
                    }
                RendererAdapter(registry)
            }

        21 ->
            {
                val target = subject as ChatFragment
                val presenter = target.presenter as ChatFragmentPresenter
                // The analytics event is sent only when chat data is present, carrying the chat
                // id. The privacy screen below opens either way.
                presenter.chatData?.let { chatData ->
                    val analyticsTracker = presenter.dependencies.analyticsTracker
                    val chatId = chatData.chatId
                    analyticsTracker.track(SingleValueEvent(chatId, 10))
                }
                // requireContext throws IllegalStateException when the fragment is detached, so
                // the branch must run while the fragment is attached.
                val intent = Intent(target.requireContext(), PrivacyPolicyActivity::class.java)
                target.startActivity(intent)
            }

        28 ->
            {
                val target = subject as ClickGuard
                // Turns the guard off; nothing in this branch turns it back on.
                target.enabled = false
                Unit
            }

        else ->
            {
                val target = subject as StartupActivity
                // True only when the launch extras carry a url string, as a notification launch
                // does. A null intent or no extras gives false.
                val openFromNotification = target.intent?.extras?.getString("url") != null
                // The data URI is passed on in its encoded form. It is null when the intent has
                // no data.
                val uri = target.intent.data?.toString()
                val taggedHolder = TaggedHolder(uri)
                val restriction = taggedHolder.getRestriction()
                val parameters = taggedHolder.getParameters()
                StartupFragment().apply {
                    arguments = Bundle().apply {
                        // The restriction is stored by ordinal, so the reader must map it back
                        // through the same enum, and reordering that enum's constants changes what
                        // stored values mean.
                        putInt("deeplink_restriction", restriction.ordinal)
                        // With no parameters, null is stored under this key instead of an empty
                        // bundle.
                        putBundle("deeplink_params", parameters?.mapToBundle())
                        putBoolean("open_from_notification", openFromNotification)
                    }
                }
            }
    }
}
