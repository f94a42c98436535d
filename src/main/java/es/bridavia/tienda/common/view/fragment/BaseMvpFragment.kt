/*
 * Base fragment for MVP screens: it inflates the subclass's view binding, finds the optional
 * loading and reload views, runs the setup hooks, restores presenter state and attaches itself to
 * the injected presenter. Presenter state survives in two ways. onDestroyView keeps
 * presenter.saveState() in a field for when the view is rebuilt while the fragment lives, and
 * onSaveInstanceState writes it to the bundle under a fixed key for recreation. Requests
 * registered through ListenerHost are cancelled when the view is destroyed. The remaining members
 * turn BaseView callbacks into dialogs, toasts, visibility changes and restarts of MainActivity.
 */
package es.bridavia.tienda.common.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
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
import es.bridavia.tienda.modules.main.activity.MainActivity
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager
import es.bridavia.tienda.tracking.ScreenView
import analytics.events2.LoginEvent
import app.config.RemoteConfigManager
import app.feedback.BottomBarToast
import listeners.ListenerHost
import listeners.ListenerRegistration
import clicks.ClickGuard
import com.amplitude.android.utilities.showPermissionDialog
import com.bumptech.glide.showBottomBarMsg
import com.bumptech.glide.showConfirmDialogWithDefaults
import com.bumptech.glide.showUpdateAppAlert
import com.bumptech.glide.showWarehouseChangedDialog
import com.bumptech.glide.showWaterLimitExceededDialog
import dialogs.showProductLimitExceededDialog
import scheduling.DelayedActions
import java.io.Serializable
import javax.inject.Inject

abstract class BaseMvpFragment<P : BasePresenter<*>, V : BaseView, VB : ViewBinding> :
    Fragment(), BaseView, ListenerHost, BasePresenterFragment {

    /**
     * Created on first read; if the fragment has no activity at that moment the lazy value is null
     * and stays null for this instance.
     */
    private val loadingDialog: LoadingDialog? by lazy { activity?.let { LoadingDialog(it) } }
    /**
     * Registrations added by the presenter's requests through addListener; onDestroyView cancels
     * whatever is still here.
     */
    private val listeners = lazy {
        mutableListOf<ListenerRegistration>()
    }
    private var viewBinding: VB? = null

    /** The views of the layout; set from onCreateView to onDestroyView. */
    lateinit var binding: VB
        // A field, so that the Java presenters can read it as fragment.binding.

    @Inject
    lateinit var presenter: P

    fun requirePresenter(): P = presenter

    @Inject
    lateinit var appUpdater: AppUpdater

    @Inject
    lateinit var messageManager: BottomBarToast
    @Inject
    lateinit var remoteConfig: RemoteConfigManager
    private var loadingView: LoadingView? = null
    private var reloadView: ViewStub? = null
    private var reloadViewButton: Button? = null
    /**
     * Presenter state held between onDestroyView and the next onViewCreated, e.g. while the
     * fragment sits on the back stack with no view.
     */
    private var savedState: Serializable? = null

    @Inject
    lateinit var doubleTapBlocker: ClickGuard

    /** The double-tap guard under the other names its callers use. */
    val clickGuard: ClickGuard get() = doubleTapBlocker

    fun clickGuard(): ClickGuard = doubleTapBlocker

    val clickThrottle: ClickGuard get() = doubleTapBlocker

    fun clickThrottle(): ClickGuard = doubleTapBlocker

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    /** Sets the views up once the layout is inflated; by default the toolbar, then initViews(). */
    open fun setupViews() {
        setupToolbar()
        initViews()
        // configureView runs last, so it sees the toolbar and the views already set up.
        configureView()
    }

    /** The views part of setupViews, under a third name some screens give it. */
    open fun configureView() {}

    /** The toolbar part of setupViews (screens that split their setup in two). */
    open fun setupToolbar() {}

    /** The views part of setupViews, under the name some screens give it. */
    open fun initViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
        listeners.value.forEach {
            // Each request is flagged and cancelled, so a callback arriving after the view is gone
            // can tell it must not touch the views.
            it.cancelled = true
            it.request.cancel()
        }
        loadingView = null
        reloadView = null
        reloadViewButton = null
        viewBinding = null
        // Saved before detach, while the presenter still holds its state; onViewCreated passes it
        // back to restoreState when the view is rebuilt.
        savedState = presenter.saveState()
        presenter.detach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reaches setupPresenter through onAttachReady, which subclasses may override to change
        // this step.
        onAttachReady()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = bindingInflater(layoutInflater, container, false)
        // The lateinit field is only assigned here, so reading binding before the first
        // onCreateView throws.
        binding = viewBinding!!
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = view.findViewById(R.id.loadingView)
        reloadView = view.findViewById(R.id.reloadView)
        // The stub is inflated at once to reach the button; afterwards the ViewStub forwards
        // visibility changes to the inflated view, so reloadView still controls it.
        reloadViewButton = reloadView?.inflate()?.findViewById(R.id.reloadViewButton)
        reloadView?.visibility = View.INVISIBLE
        setupViews()
        // Each call ties a dialog request key to an action that runs only when the result flag is
        // true: the store for the deprecated-version dialog, the home screen for the other two.
        showConfirmDialogWithDefaults(
            requestKey = "DeprecatedVersionDialog",
            onPositiveButtonClicked = { if (it) checkForAppUpdate() },
        )
        showConfirmDialogWithDefaults(
            requestKey = "UnauthorizedUserDialog",
            onPositiveButtonClicked = { if (it) navigateToHome() },
        )
        showConfirmDialogWithDefaults(
            requestKey = "WarehouseChangedDialog",
            onPositiveButtonClicked = { if (it) navigateToHome() },
        )

        // The bundle wins when present: after process recreation the field is null and the bundle
        // holds the state, while on return from the back stack the bundle is null and the field
        // holds what onDestroyView saved.
        savedState = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(PRESENTER_SAVED_STATE_KEY)
        } else {
            savedState
        }
        // State is restored before attach, so the presenter has it when it receives the view and
        // runs onViewReady.
        presenter.restoreState(savedState)
        presenter.attach(this)
        presenter.onViewReady()
    }

    override fun onResume() {
        super.onResume()
        // Topic subscriptions are renewed on every resume, pairing with the unsubscribe in
        // onPause.
        presenter.subscribeLifecycleTopics()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        val dependencies = presenter.dependencies
        // Only when the remote flag LifecycleScopedEventBusSubscription is on does pausing drop
        // the WAREHOUSE_CHANGED subscription; otherwise it stays through the pause.
        if (!(dependencies.remoteConfig as UnleashRemoteConfigManager)
                .isBooleanEnabled(BooleanRemoteConfig.LifecycleScopedEventBusSubscription)
        ) {
            return
        }
        dependencies.eventBus.unsubscribe(presenter, Topic.WAREHOUSE_CHANGED)
    }
    protected open fun onAttachReady() = setupPresenter()

    /** Builds the presenter once the fragment is attached (its injected factory is set by then). */
    open fun setupPresenter() {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as back; other items return false so the activity or
            // child fragments can handle them.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter may not be injected yet if state is saved very early; a null from
        // saveState, such as after detach, falls back to the copy kept by onDestroyView.
        val state = if (this::presenter.isInitialized) {
            presenter.saveState() ?: savedState
        } else {
            savedState
        }
        outState.putSerializable(PRESENTER_SAVED_STATE_KEY, state)
    }

    fun hideKeyboard() {
        activity?.let {
            val inputMethodManager =
                it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(
                activity?.findViewById<View>(android.R.id.content)?.windowToken ?: return,
                0
            )
        }
    }

    open fun onBackPressed() {
        // Goes through the activity's dispatcher, so registered back callbacks run before the
        // default back behaviour.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun showNoConnection() {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setCancelable(true)
        dialog.setTitle(getString(R.string.alert_no_available_connectivity_title))
        dialog.setMessage(getString(R.string.alert_no_available_connectivity_message))
        // The only button just dismisses; the dialog can also be cancelled by tapping outside.
        dialog.setPositiveButton(getString(R.string.alert_no_available_connectivity_button)) { dialog, _ ->
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun showReloadView() {
        reloadView?.visibility = View.VISIBLE
        // setOnClickListener replaces any earlier listener, so showing the view repeatedly leaves
        // a single retry action.
        reloadViewButton?.setOnClickListener {
            presenter.retry()
        }
    }

    /** Loads the screen again (what the reload button does); screens add their own resets. */
    open fun reloadData() {
        presenter.retry()
    }

    override fun hideReloadView() {
        reloadView?.visibility = View.GONE
    }

    /** The DEPRECATED_VERSION topic the presenter subscribes to (a 452 from the backend): the update-app alert. */
    override fun showDeprecatedVersionDialog() = requireContext().showUpdateAppAlert(childFragmentManager)

    override fun showUnauthorizedUserDialog() {
        // The screen view is tracked before the unauthorized-user dialog is shown.
        presenter.dependencies.tracker.track { ScreenView.UNAUTHORIZED_USER_POPUP }
        com.bumptech.glide.i.z(requireContext(), childFragmentManager)
    }

    override fun showLoginRequiredDialog() {
        // The login-screen event is sent before the login-required dialog is shown.
        presenter.dependencies.apiClient.send { LoginEvent.LoginScreenDisplayedEvent() }
        android.support.v4.media.session.a_2.I(requireContext(), childFragmentManager)
    }

    override fun navigateToHome() {
        // Without a context, such as after detach, nothing happens.
        val context = context ?: return
        val intent = MainActivity.newIntent(context, 3)
        // NEW_TASK with CLEAR_TASK empties the task, so MainActivity is left as the only activity
        // and back cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    fun restartMainActivity() {
        val context = context ?: return
        val intent = MainActivity.newIntent(context)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    override fun showLoadingView() {
        loadingView?.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        loadingView?.hide()
    }

    override fun checkForAppUpdate() {
        val blocker = doubleTapBlocker
        // While the guard is locked, repeated taps are ignored, so one tap opens the store once
        // until the delayed action releases it.
        if (!blocker.locked) {
            blocker.locked = true
            appUpdater.openMarketApp()
            // Unblocks the guard again after 700 ms
            DelayedActions.schedule(blocker, blocker.pendingJobs as PendingJobs, 700L)
        }
    }

    fun showLoadingDialog() {
        loadingDialog?.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun showBlinkingProductAdded() {
        requireContext().showBottomBarMsg(childFragmentManager)
    }

    override fun showError(message: String) {
        val manager = messageManager

        manager.show(message)
    }

    /** A failure with no message of its own (the checkout's fetch): the unknown error text. */
    open fun showError() = showError(getString(R.string.network_unknown_error))

    override fun removeListener(listener: ListenerRegistration) {
        // Called once a request has finished, so onDestroyView does not cancel it again.
        listeners.value.remove(listener)
    }

    override fun addListener(listener: ListenerRegistration) {
        listeners.value.add(listener)
    }

    override fun subscribeToBlocker() {
        // Deleting the warehouse cart goes through the shared click guard, the same one
        // checkForAppUpdate locks.
        doubleTapBlocker.runGuarded {
            presenter.deleteWarehouseCart()
        }
    }

    override fun showProductLimitExceeded() {
        requireContext().showProductLimitExceededDialog(childFragmentManager)
    }

    override fun showPermissionDialog() {
        requireContext().showPermissionDialog(childFragmentManager)
    }

    override fun showWaterLimitExceeded(limitLiters: Double, totalLiters: Double) {
        // Both limits are passed on unchanged in litres for the dialog to show.
        requireContext().showWaterLimitExceededDialog(childFragmentManager, limitLiters, totalLiters)
    }

    override fun showWarehouseChangedDialog() = requireContext()
        .showWarehouseChangedDialog(childFragmentManager, WhChangedDialogType.CART)

    companion object {
        // Bundle key under which onSaveInstanceState stores the presenter state and onViewCreated
        // reads it back.
        private const val PRESENTER_SAVED_STATE_KEY = "presenter_saved_state"
    }
}
