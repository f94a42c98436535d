/*
 * Gives screens a shared view lifecycle around a presenter. onCreateView inflates the layout
 * through the subclass's bindingInflater. onViewCreated finds the optional loading and reload
 * views, runs setupViews, registers dialog result handlers, then restores, attaches and
 * initializes the presenter. onDestroyView reverses this: it cancels the registered observer
 * handles, drops the view references, saves the presenter's state into savedState and detaches it,
 * so a fragment kept on the back stack resumes from that state when its view is rebuilt. The
 * presenter and the other lateinit fields must be set, normally by initDependencies on attach,
 * before any view callback reads them.
 */
package es.bridavia.tienda.common.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import clicks.ClickGuard
import com.bumptech.glide.showUpdateAppAlert
import bundles.BundleBuilder
import es.bridavia.tienda.R
import es.bridavia.tienda.bus.Topic
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.BaseView
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.common.updates.AppUpdater
import es.bridavia.tienda.common.view.dialogs.modaldialog.WhChangedDialogType
import es.bridavia.tienda.common.view.widgets.loading.LoadingDialog
import es.bridavia.tienda.common.view.widgets.loading.LoadingView
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager
import es.bridavia.tienda.tracking.ScreenView
import java.io.Serializable
import app.feedback.BottomBarToast
import observers.ObserverHandle
import observers.UpdateObservable
import scheduling.DelayedActions

abstract class BaseFragment<P : BasePresenter<*>, V : BaseView, VB : ViewBinding> : Fragment(), BaseView,
    UpdateObservable {

    /**
     * Must be assigned before onViewCreated, normally in initDependencies; reading it earlier
     * throws UninitializedPropertyAccessException, which is why onSaveInstanceState checks
     * isInitialized first.
     */
    lateinit var presenter: P

    /** The presenter, under the name the screens' callbacks read it by. */
    fun requirePresenter(): P = presenter
    /**
     * Used only by checkForUpdates to open the market app.
     */
    lateinit var appUpdater: AppUpdater

    /**
     * Shows the text passed to showError.
     */
    lateinit var messageManager: BottomBarToast
    /**
     * One guard instance shared by checkForUpdates and registerDoubleTapListener; the four
     * accessors below all return this same object.
     */
    lateinit var doubleTapBlocker: ClickGuard

    /** The double-tap guard under the other names its callers use. */
    val clickGuard: ClickGuard get() = doubleTapBlocker

    fun clickGuard(): ClickGuard = doubleTapBlocker

    val clickThrottle: ClickGuard get() = doubleTapBlocker

    fun clickThrottle(): ClickGuard = doubleTapBlocker

    /**
     * These three are looked up by id in onViewCreated and stay null when the layout lacks them,
     * so the show and hide methods then do nothing; onDestroyView clears them again.
     */
    var loadingView: LoadingView? = null
    var reloadView: ViewStub? = null
    var reloadViewButton: Button? = null

    /**
     * Built on first use from the current activity; if there is no activity at that moment, lazy
     * caches null and both dialog methods stay no-ops for the rest of this fragment's life.
     */
    private val loadingDialog: LoadingDialog? by lazy(::createLoadingDialog)
    private var viewBinding: VB? = null

    /**
     * The views of the layout, set in onCreateView. lateinit, so it is also a public field: the Java
     * presenters read fragment.binding.
     */
    lateinit var binding: VB

    /**
     * Presenter state carried across view recreation: written in onDestroyView, replaced by the
     * bundle's value when one is restored, and passed to presenter.restoreState.
     */
    var savedState: Serializable? = null

    fun showLoadingDialog() {
        loadingDialog?.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun showLoadingView() {
        loadingView?.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        loadingView?.hide()
    }

    /** A load failed: the reload view shows, its button runs the presenter's reload. */
    open fun onLoadError() = showReloadView()

    override fun showReloadView() {
        reloadView?.visibility = View.VISIBLE
        // The listener is set on each call and replaces the previous one, so repeated calls do not
        // stack reloads.
        reloadViewButton?.setOnClickListener { presenter.reloadInvoked() }
    }

    override fun hideReloadView() {
        reloadView?.visibility = View.GONE
    }

    final override fun showProductLimitExceeded() {
        com.bumptech.glide.g_2.m0(requireContext(), childFragmentManager)
    }

    final override fun showCartDialog() {
        BundleBuilder.show(requireContext(), childFragmentManager)
    }

    final override fun showWaterLimitExceeded(impDeposito: Double, limite: Double) {
        com.bumptech.glide.e_2.e0(requireContext(), childFragmentManager, impDeposito, limite)
    }

    final override fun showWarehouseChangedDialog() {
        com.bumptech.glide.f_2.p0(requireContext(), childFragmentManager, WhChangedDialogType.CART)
    }

    final override fun openHome() {
        // Does nothing while detached (context is null); the two flags clear the existing task so
        // the started activity becomes the only one in it.
        context?.let { context ->
            val intent = com.android.volley.toolbox.f_2.p(context, 3, false, 12)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            context.startActivity(intent)
        }
    }

    final override fun navigateToHome() = openHome()

    final override fun showBlinkingProductAdded() {
        com.amplitude.android.utilities.f_2.G(requireContext(), childFragmentManager)
    }

    final override fun showNoConnection() {
        AlertDialog.Builder(requireContext())
            .setCancelable(true)
            .setTitle(getString(R.string.alert_no_available_connectivity_title))
            .setMessage(getString(R.string.alert_no_available_connectivity_message))
            .setPositiveButton(
                getString(R.string.alert_no_available_connectivity_button)
            ) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    final override fun showError(message: String) {
        messageManager.show(message)
    }

    final override fun showUnauthorizedUserDialog() {
        // The popup's screen view is tracked before the dialog itself is shown.
        presenter.dependencies.tracker.track { ScreenView.UNAUTHORIZED_USER_POPUP }
        com.bumptech.glide.i.z(requireContext(), childFragmentManager)
    }

    final override fun showDeprecatedVersionDialog() = requireContext().showUpdateAppAlert(childFragmentManager)

    fun showDialog(message: String?) {
        // A null message shows nothing.
        message?.run {
            com.bumptech.glide.e_2.f0(requireContext(), childFragmentManager, this)
        }
    }

    /** Sets the views up once the layout is inflated; by default the toolbar, then initViews(). */
    open fun setupViews() {
        // A subclass that overrides setupViews without calling super skips all three hooks.
        setupToolbar()
        initViews()
        configureView()
    }

    /** The views part of setupViews, under a third name some screens give it. */
    open fun configureView() {}

    /** The toolbar part of setupViews (screens that split their setup in two). */
    open fun setupToolbar() {}

    /** The views part of setupViews, under the name some screens give it. */
    open fun initViews() {}

    /** Sets the presenter and the injected fields from the host's component (the component-built screens); runs on attach. */
    open fun initDependencies() {}

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Runs after super.onAttach so the context is available, and before onCreateView so the
        // presenter exists by onViewCreated.
        initDependencies()
    }

    /**
     * Called with attachToParent false, because the fragment manager adds the returned root to the
     * container itself.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val bindingInflater = this.bindingInflater
        // Inflates with the fragment's own layoutInflater property rather than the inflater
        // parameter.
        val binding = bindingInflater(layoutInflater, container, false)

        this.binding = binding
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingView = view.findViewById(R.id.loadingView)
        reloadView = view.findViewById(R.id.reloadView)
        // The stub is inflated at once so its button can be found. Once inflated, visibility set
        // on the ViewStub is forwarded to the inflated layout, which is how the show and hide
        // reload methods still work through reloadView.
        reloadViewButton = reloadView?.inflate()?.findViewById(R.id.reloadViewButton)
        reloadView?.visibility = View.INVISIBLE

        setupViews()

        // Registers handlers for the results of the three tagged dialogs, each calling back into
        // the presenter; this runs again on every view creation.
        com.bumptech.glide.h_2.O(
            this,
            DIALOG_DEPRECATED_VERSION,
            { presenter.proceedUpdateInvoked() },
            null,
            4
        )
        com.bumptech.glide.h_2.O(
            this,
            DIALOG_UNAUTHORIZED_USER,
            { presenter.onUnauthorizedUserAcknowledged() },
            null,
            4
        )
        com.bumptech.glide.h_2.O(
            this,
            DIALOG_WAREHOUSE_CHANGED,
            { presenter.warehouseChangedAcknowledged() },
            null,
            4
        )

        // A restored bundle wins over the in-memory value. After process recreation the bundle
        // holds the state; on return from the back stack the bundle is null and the value saved in
        // onDestroyView is reused; on first creation both are null.
        savedState = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(PRESENTER_SAVED_STATE)
        } else {
            savedState
        }

        // State is restored before attach, and initialize runs only once the view is attached.
        presenter.restoreState(savedState)
        presenter.attach(this)
        presenter.initialize()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saving can happen before the presenter is set. When presenter.saveState() returns null,
        // the last savedState is written instead of null.
        val savedInstanceState = when (::presenter.isInitialized) {
            true -> presenter.saveState() ?: savedState
            false -> savedState
        }
        outState.putSerializable(PRESENTER_SAVED_STATE, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each handle is marked cancelled and its task cancelled before the view references below
        // are cleared.
        observers.forEach {
            it.isCancelled = true
            it.task.cancel()
        }

        loadingView = null
        reloadView = null
        reloadViewButton = null

        viewBinding = null
        // Captured before detach while the presenter still holds its state; the next onViewCreated
        // restores it.
        savedState = presenter.saveState()

        presenter.detach()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Subscriptions are made on every resume; onPause removes the WAREHOUSE_CHANGED one only
        // when the remote flag is enabled.
        presenter.subscribeLifecycleTopics()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.run {
            // The cast throws ClassCastException if remoteConfig is any other implementation;
            // inside run, this below is the presenter.
            val remoteConfig = dependencies.remoteConfig as UnleashRemoteConfigManager
            if (remoteConfig.isBooleanEnabled(BooleanRemoteConfig.LifecycleScopedEventBusSubscription)) {
                dependencies.eventSubscriber.unsubscribe(this, Topic.WAREHOUSE_CHANGED)
            }
        }
    }

    final override fun checkForUpdates() {
        val blocker = doubleTapBlocker
        // Ignores further taps until the blocker is released after 700 ms.
        if (!blocker.locked) {
            // Locking before openMarketApp drops a second tap that arrives while the market app is
            // opening.
            blocker.locked = true
            appUpdater.openMarketApp()
            DelayedActions.postDelayed(blocker, blocker.pendingJobs as PendingJobs, 700L)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow goes to the back dispatcher so it acts like back, and the
                // event is consumed; other ids return false and stay unhandled here.
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }
            else -> false
        }
    }

    private fun createLoadingDialog() = activity?.let { LoadingDialog(it) }

    final override fun registerDoubleTapListener() {
        // checkForUpdates also checks and locks the same blocker on its own.
        doubleTapBlocker.runGuarded {
            checkForUpdates()
        }
    }

    /**
     * Filled through UpdateObservable; duplicates are kept, and remove drops only the first
     * matching entry.
     */
    private val observers by lazy { mutableListOf<ObserverHandle>() }

    final override fun addObserver(handle: ObserverHandle) {
        this.observers.add(handle)
    }

    final override fun removeObserver(handle: ObserverHandle) {
        this.observers.remove(handle)
    }

    companion object {
        /**
         * Bundle key for the presenter state written in onSaveInstanceState and read in
         * onViewCreated.
         */
        private const val PRESENTER_SAVED_STATE = "presenter_saved_state"
        private const val DIALOG_DEPRECATED_VERSION = "DeprecatedVersionDialog"
        private const val DIALOG_UNAUTHORIZED_USER = "UnauthorizedUserDialog"
        private const val DIALOG_WAREHOUSE_CHANGED = "WarehouseChangedDialog"
    }
}
