/*
 * Shows the profile screen: a vertical menu list fed by a lazily built RendererAdapter, and a
 * group of signed-out buttons, with all views coming from ProfileFragmentBindingInflater.
 * openAddressList and showCustomerSupport share one doubleTapBlocker, so a tap that starts either
 * one makes both drop taps until the blocker is unlocked. A show_help flag, read from saved state
 * or from the arguments, opens customer support once when the view state is restored.
 */
package es.bridavia.tienda.modules.profile.fragment

import app.adapters.RendererAdapter
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.f_2
import com.bumptech.glide.h_2
import androidx.core.content.ContextCompat
import app.contracts.NavigationContract
import app.ui.binding.FragmentProfileBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.ChatSource
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.modules.address.activity.AddressListActivity
import es.bridavia.tienda.modules.profile.ProfilePresenter
import es.bridavia.tienda.modules.profile.ProfileView
import es.bridavia.tienda.modules.profile.mapper.ProfileBuilder
import app.profile.BaseMviFragment
import app.profile.ProfileActionHandler2
import app.profile.ProfileClickListener
import app.profile.ProfileMenuProvider
import io.ktor.network.tls.i
import scheduling.DelayedActions

class ProfileFragment: BaseMviFragment<ProfilePresenter, ProfileView, FragmentProfileBinding>(), ProfileView {

    lateinit var injectedDependency: i

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding? = ProfileFragmentBindingInflater

    /**
     * True only between reading a true show_help value and opening support; onViewStateRestored
     * resets it, so a later onSaveInstanceState stores false.
     */
    private var showHelp = false

    val adapter: RendererAdapter by lazy(ProfileMenuProvider(this, 0) as () -> RendererAdapter)

    @JvmField val fragmentResultLauncher = h_2.J(this, NavigationContract(ProfileMenuProvider(this, 1), 5))

    override fun setupViews() {
        // With no context (fragment not attached) the list gets no layout manager, divider or
        // adapter, but the buttons below are still wired.
        context?.let { context ->
            val linearLayoutManager = LinearLayoutManager(activity)
            binding.rvProfileList.setHasFixedSize(true)
            binding.rvProfileList.layoutManager = linearLayoutManager
            val divider = DividerItemDecoration(binding.rvProfileList.context, linearLayoutManager.orientation)
            val dividerDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.inset_profile_menu_items_divider)

            if (dividerDrawable != null) {
                divider.setDrawable(dividerDrawable)
            }

            binding.rvProfileList.addItemDecoration(divider)
            binding.rvProfileList.adapter = adapter as RendererAdapter
        }

        // The index given to each ProfileClickListener differs per button and does not follow the
        // layout order: login 0, language 1, help 2, information 3.
        binding.viewGroupProfileNoLogged.btnLogin.setOnClickListener(ProfileClickListener(this, 0))

        binding.viewGroupProfileNoLogged.btnHelp.setOnClickListener(ProfileClickListener(this, 2))

        binding.viewGroupProfileNoLogged.btnLanguage.setOnClickListener(ProfileClickListener(this, 1))

        binding.viewGroupProfileNoLogged.btnInformation.setOnClickListener(ProfileClickListener(this, 3))

        h_2.O(this, "ChangePostalCodeDialog", ProfileActionHandler2(this, 0), null, 4)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("show_help", showHelp)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null savedInstanceState means first creation, so the flag comes from the arguments;
        // requireArguments throws if the fragment has none, and a missing key reads as false.
        val args = savedInstanceState ?: requireArguments()
        showHelp = args.getBoolean("show_help")
        if (showHelp) {
            showCustomerSupport(ChatSource.HELP)
            showHelp = false
        }
    }

    fun openAddressList() {
        // Ignore repeated taps while the blocker is active
        val blocker = doubleTapBlocker
        if (blocker.locked) {
            return
        }
        blocker.locked = true
        val context = requireContext()
        context.startActivity(Intent(context, AddressListActivity::class.java))
        // Nothing here sets locked back to false; the blocker and its pending jobs go to
        // DelayedActions.runDelayed with a 700 ms delay, and taps return early until locked is
        // cleared.
        DelayedActions.runDelayed(blocker, blocker.pendingJobs as PendingJobs, 700L)
    }

    fun showCustomerSupport(chatSource: ChatSource) {
        // Ignore repeated taps while the blocker is active
        val blocker = doubleTapBlocker
        if (blocker.locked) {
            return
        }
        blocker.locked = true
        // The lock is already taken before this call, so a second tap cannot show a second copy.
        f_2.j0(chatSource).show(parentFragmentManager, "es.bridavia.tienda.modules.customersupport.fragment.a")
        DelayedActions.runDelayed(blocker, blocker.pendingJobs as PendingJobs, 700L)
    }

    /** The menu's builder; the presenter checks it is injected before drawing the menu. */
    lateinit var profileBuilder: ProfileBuilder

    /** The help row of the menu: the support options. */
    fun openChat(chatSource: ChatSource) = showCustomerSupport(chatSource)
}
