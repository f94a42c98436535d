/*
 * Builds and refreshes the profile screen's menu from the session state and handles the actions
 * the menu offers: logout, a postal code change, and opening the language and app info screens.
 * refreshMenu is the central step. It runs when lifecycle topics are subscribed, after a postal
 * code update succeeds and after a logout fails, and it picks either the logged-in menu or
 * showAnonymousMenu from the session's login flag. The two open methods share a click guard on the
 * fragment that locks on the first tap and is released after a delay. Requests run as flows
 * launched in the presenter's scope, and their errors go to the shared error handler.
 */
package es.bridavia.tienda.modules.profile

import android.content.Intent
import android.view.View
import com.pedrogomez.renderers.ListAdapteeCollection
import delays.DelayUtils
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.modules.profile.activity.AppInfoActivity
import es.bridavia.tienda.modules.profile.activity.LanguageActivity
import es.bridavia.tienda.modules.profile.fragment.ProfileFragment
import es.bridavia.tienda.modules.profile.mapper.`ProfileBuilder$ProfileMenuItemId` as ProfileMenuItemId
import es.bridavia.tienda.repository.profile.ProfileRepository
import events.TwoValueEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.cart.model.Renderable
import app.section.items.ProfileMenuRenderable
import app.section.items.SpacerRenderable
import app.section.items.TextRenderable
import analytics.events2.ScreenViewEvent
import session.SessionManager

class ProfilePresenter(
    val cartManager: CartDependencies,
    @JvmField val userManager: SessionManager,
    val profileRepository: ProfileRepository,
    dependencies: PresenterDependencies
) : BasePresenter<ProfileView>(dependencies) {

    /**
     * Only the screen view is tracked here; the menu is filled when lifecycle topics are
     * subscribed.
     */
    override fun onViewAttached() {
        dependencies.analytics.track(ScreenViewEvent(17))
    }

    override fun subscribeLifecycleTopics() {
        // Whatever the base class subscribes runs before the menu is drawn.
        super.subscribeLifecycleTopics()
        refreshMenu()
    }

    /**
     * On success the response goes to handleLogoutResponse; on error the menu is rebuilt so it
     * matches the session state as it stands after the failed request.
     */
    fun onLogoutConfirmed() {
        profileRepository
            .logout()
            .onEach { handleLogoutResponse() }
            .catchErrors(dependencies.errorHandler) { refreshMenu() }
            .launchIn(scope)
    }

    fun onPostalCodeChanged(postalCode: String) {
        // The stored postal code and the new one are tracked before the update, so the pair is
        // recorded even if the request fails.
        dependencies.analytics.track(
            TwoValueEvent(userManager.store.current().postalCode, postalCode, 3)
        )
        // A successful update redraws the menu, whose header shows the postal code read from the
        // session; failures go to ProfileResultHandler.
        profileRepository
            .updatePostalCode(postalCode)
            .onEach { refreshMenu() }
            .catchErrors(dependencies.errorHandler, ProfileResultHandler(this, 1))
            .launchIn(scope)
    }

    /**
     * Opens the app information screen at most once per guard period.
     */
    fun openAppInfo() {
        val profileView = view as ProfileView?
        if (profileView != null) {
            val fragment = profileView as ProfileFragment
            val clickGuard = fragment.clickGuard
            // Ignores further taps until the guard is released 700 ms later
            if (!clickGuard.locked) {
                clickGuard.locked = true
                // A detached fragment has no context, so nothing opens, yet the guard still locks
                // and is released after the delay.
                val context = fragment.context
                if (context != null) {
                    context.startActivity(Intent(context, AppInfoActivity::class.java))
                }
                DelayUtils.postDelayed(clickGuard, clickGuard.pendingJobs, 700L)
            }
        }
    }

    /**
     * Uses the same guard pattern as openAppInfo, here for the language screen.
     */
    fun openLanguage() {
        val profileView = view as ProfileView?
        if (profileView != null) {
            val fragment = profileView as ProfileFragment
            val clickGuard = fragment.clickGuard
            // Ignores further taps until the guard is released 700 ms later
            if (!clickGuard.locked) {
                clickGuard.locked = true
                val context = fragment.context
                if (context != null) {
                    context.startActivity(Intent(context, LanguageActivity::class.java))
                }
                DelayUtils.postDelayed(clickGuard, clickGuard.pendingJobs, 700L)
            }
        }
    }

    fun refreshMenu() {
        // The choice of menu depends only on the session's login flag.
        when (userManager.store.current().isLoggedIn) {
            true -> {
                // A logged-in session without a user object counts as having no active billing,
                // and its header gets an empty title.
                val hasActiveBilling = userManager.store.current().user?.hasActiveBilling ?: false
                val profileView = view as ProfileView?
                if (profileView != null) {
                    val title = userManager.store.current().user?.name ?: ""
                    // Despite its name, this value is the session's postal code, which the header
                    // shows next to the title.
                    val deviceId = userManager.store.current().postalCode
                    val fragment = profileView as ProfileFragment
                    val adapter = fragment.adapter
                    // Fails fast when the fragment's builder has not been injected yet
                    fragment.profileBuilder
                    // The order is fixed: header, orders, personal data, addresses, payment
                    // methods, invoices only with active billing, then language, help, information
                    // and a spacer. A user without active billing gets 9 items and a user with it
                    // gets 10.
                    val items = arrayListOf<Renderable>(TextRenderable(title, deviceId))
                    items.add(ProfileMenuRenderable(ProfileMenuItemId.ORDER_LIST, R.drawable.ic_orders_28, R.string.title_my_purchases))
                    items.add(ProfileMenuRenderable(ProfileMenuItemId.USER_EDITION, R.drawable.ic_account_26, R.string.profile_section_title_personal_data))
                    items.add(ProfileMenuRenderable(ProfileMenuItemId.ADDRESS_LIST, R.drawable.ic_pin_28, R.string.address_list_title))
                    items.add(ProfileMenuRenderable(ProfileMenuItemId.PAYMENT_METHOD_LIST, R.drawable.ic_card_28, R.string.payment_methods_list_title))
                    if (hasActiveBilling) {
                        items.add(ProfileMenuRenderable(ProfileMenuItemId.INVOICES, R.drawable.ic_bill_28, R.string.all_invoice))
                    }
                    items.add(ProfileMenuRenderable(ProfileMenuItemId.LANGUAGE, R.drawable.ic_language_28, R.string.profile_section_title_language))
                    items.add(ProfileMenuRenderable(ProfileMenuItemId.HELP, R.drawable.ic_faq_rounded_28, R.string.profile_section_title_help))
                    items.add(ProfileMenuRenderable(ProfileMenuItemId.INFORMATION, R.drawable.ic_info_28, R.string.profile_information))
                    items.add(SpacerRenderable())
                    // The whole list is replaced, and notifyDataSetChanged redraws every row.
                    adapter.setItems(ListAdapteeCollection(items.toList()))
                    fragment.adapter.notifyDataSetChanged()
                }
                val loggedView = view as ProfileView?
                if (loggedView != null) {
                    (loggedView as ProfileFragment).binding!!.loginBanner.container.visibility = View.GONE
                }
            }
            false -> showAnonymousMenu()
        }
    }

    fun showAnonymousMenu() {
        val profileView = view as ProfileView?
        if (profileView != null) {
            // The anonymous header shows the same stored postal code as the logged-in one.
            val deviceId = userManager.store.current().postalCode
            val fragment = profileView as ProfileFragment
            val title = fragment.getString(R.string.profile_anonymous_user_name)
            // Fails fast when the fragment's builder has not been injected yet
            fragment.profileBuilder
            // Only the header is listed; no menu rows appear without a login.
            val items = listOf<Renderable>(TextRenderable(title, deviceId))
            fragment.adapter.setItems(ListAdapteeCollection(items))
            fragment.adapter.notifyDataSetChanged()
        }
        val anonymousView = view as ProfileView?
        if (anonymousView != null) {
            (anonymousView as ProfileFragment).binding!!.loginBanner.container.visibility = View.VISIBLE
        }
    }

    /** The logout dialog's confirmation. */
    fun confirmLogout() = onLogoutConfirmed()

    /** The language row of the anonymous menu. */
    fun onOptionClicked() = openLanguage()

    /** The information row of the anonymous menu. */
    fun onOtherOptionClicked() = openAppInfo()
}
