/*
 * Builds the onboarding presenter from singleton-component providers, attaches click and editor
 * listeners to the bound views, and checks device location settings. The settings check is
 * asynchronous: the Play services task reports success to one callback and failure to a separate
 * listener that holds this fragment. The result launcher and a lazily created helper are set up as
 * fields when the fragment is constructed.
 */
package es.bridavia.tienda.modules.onboarding.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.g1_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import di.OnboardingPresenterFactory
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.bundleToMap
import es.bridavia.tienda.databinding.FragmentOnboardingBinding
import es.bridavia.tienda.modules.onboarding.OnboardingPresenter
import es.bridavia.tienda.modules.onboarding.OnboardingView
import es.bridavia.tienda.repository.deeplink.DeeplinkHandlerRepository
import es.bridavia.tienda.repository.onboarding.OnboardingRepository
import javax.inject.Inject
import app.listeners.ClickDispatcher
import onboarding.OnboardingHiltFragment
import onboarding.OnboardingLocationCallback
import permissions.PermissionsResultCallback
import app.profile.EditorActionListener2
import session.SessionManager
import shoppinglists.ActionDispatcher
import tasks.TaskListenerAdapter

internal class OnboardingFragment : OnboardingHiltFragment<OnboardingPresenter, OnboardingView, FragmentOnboardingBinding>(), OnboardingView {
    @Inject
    lateinit var factory: OnboardingPresenterFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingBinding = FragmentOnboardingBinding::inflate

    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    val permissionLauncher = registerForActivityResult(g1_2(7), PermissionsResultCallback(this, 6))

    /**
     * The initializer runs only on the first access of value, and that result is cached for later
     * reads.
     */
    @JvmField val lazyHelper = lazy(ActionDispatcher(this, 17))

    override fun onAttachReady() {
        // Dependencies are taken straight from the singleton component's providers
        val component = factory.component.singletonComponent
        // Each provider result is cast with as, so a provider that yields another type throws
        // ClassCastException here; with no arguments bundle, the startup map is null.
        presenter = OnboardingPresenter(
            arguments?.bundleToMap("arg.STARTUP_PARAMS"),
            component.onboardingRepositoryProvider.get() as OnboardingRepository,
            component.deeplinkRepositoryProvider.get() as DeeplinkHandlerRepository,
            component.sessionManagerProvider.get() as SessionManager,
            component.presenterDependenciesProvider.get() as PresenterDependencies,
        )
    }

    override fun setupViews() {
        binding.btnConfirmation.setOnClickListener(ClickDispatcher(this, 13))
        binding.btnUseLocation.setOnClickListener(LocationButtonClickListener(this))
        binding.etPostalCode.setOnEditorActionListener(EditorActionListener2(this, 2))
    }

    fun requestLocationSettings() {
        // This request only tells the settings check what to verify, and 0L is its update interval
        // in milliseconds.
        val locationRequest = LocationRequest.Builder(0L).build()

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        // requireContext throws IllegalStateException if the fragment is not attached when this
        // runs.
        val client: SettingsClient = LocationServices.getSettingsClient(requireContext())
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        val onLocationSettingsSuccess = OnboardingLocationCallback(this, 0)
        task.addOnSuccessListener(TaskListenerAdapter(onLocationSettingsSuccess, 2))

        // Failures, such as settings the user would have to change, come here and never reach the
        // success callback.
        task.addOnFailureListener(TaskListenerAdapter(this, 3))
    }
}
