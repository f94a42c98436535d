/*
 * Runs the invoice-automation screen. It fills the switch and personal id field from the status it
 * was created with, sends enable or disable requests through the repository, and reports the
 * outcome through analytics and the fragment. A save that fails with NotFound is kept in
 * pendingStatus by InvoiceAutomationSaveHandler. When hasPendingStatus is also true,
 * checkRegistrationStatus resends that status once and clears the flag, and saveState and
 * restoreState carry both values across recreation. The fragment is reached by casting the view,
 * so the attached view must be an InvoiceAutomationFragment.
 */
package es.bridavia.tienda.modules.profile;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.ui.binding.InvoiceAutomationBinding;
import analytics.events.FlowEvent2;
import es.bridavia.tienda.analytics.events.click.NewStatus;
import es.bridavia.tienda.analytics.events.view.InvoiceFlow;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.profile.fragment.InvoiceAutomationFragment;
import es.bridavia.tienda.repository.profile.InvoiceAutomationRepositoryImpl;

import bundles.BundleBuilder;

import java.io.Serializable;

import analytics.events2.InvoiceAutomationViewEvent;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public final class InvoiceAutomationPresenter extends BasePresenter<InvoiceAutomationFragment> {
    /**
     * Together with a non-null pendingStatus, this flag makes checkRegistrationStatus resend. It
     * is cleared there, so the resend happens once, and restoreState sets it from the saved
     * navigated-to-website value.
     */
    public boolean hasPendingStatus;
    /**
     * Status given at construction; onStart draws the screen from it, not from pendingStatus.
     */
    public final InvoiceAutomationStatus initialStatus;
    public final InvoiceAutomationRepositoryImpl invoiceRepository;
    /**
     * Status of the last save that failed with NotFound, set by InvoiceAutomationSaveHandler; it
     * is null until then or until restoreState supplies one.
     */
    public InvoiceAutomationStatus pendingStatus;

    public InvoiceAutomationPresenter(InvoiceAutomationStatus invoiceAutomationStatus, InvoiceAutomationRepositoryImpl invoiceAutomationRepositoryImpl, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        // Each getClass() throws NullPointerException for a null argument before any field is
        // assigned.
        invoiceAutomationStatus.getClass();
        invoiceAutomationRepositoryImpl.getClass();
        presenterDependencies.getClass();
        this.initialStatus = invoiceAutomationStatus;
        this.invoiceRepository = invoiceAutomationRepositoryImpl;
    }

    /**
     * Applies a successful save. For enabled it tracks an ACTIVE flow event with the id, shows the
     * activated dialog in the fragment's child fragment manager, then tracks a view event. For
     * disabled it tracks INACTIVE and calls the fragment's onAutomationDisabled. Analytics are
     * sent even with no view attached; only the UI steps are skipped.
     */
    public static final void access$updateAutomationState(InvoiceAutomationPresenter invoiceAutomationPresenter, boolean enabled, String personalId) {
        PresenterDependencies presenterDependencies = invoiceAutomationPresenter.dependencies;
        if (enabled) {
            InvoiceFlow invoiceFlow = InvoiceFlow.INVOICE_SECTION;
            presenterDependencies.analytics.track(new FlowEvent2(invoiceFlow, NewStatus.ACTIVE, personalId));
            InvoiceAutomationView invoiceAutomationView = (InvoiceAutomationView) invoiceAutomationPresenter.view;
            if (invoiceAutomationView != null) {
                InvoiceAutomationFragment invoiceAutomationFragment = (InvoiceAutomationFragment) invoiceAutomationView;
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context.
                Context context = invoiceAutomationFragment.requireContext();
                context.getClass();
                FragmentManager fragmentManager = invoiceAutomationFragment.getChildFragmentManager();
                fragmentManager.getClass();
                BundleBuilder.showActivatedDialog(context, fragmentManager);
            }
            // This second event is tracked whether or not the dialog could be shown.
            presenterDependencies.analytics.track(new InvoiceAutomationViewEvent(invoiceFlow, 0));
            return;
        }
        presenterDependencies.analytics.track(new FlowEvent2(InvoiceFlow.INVOICE_SECTION, NewStatus.INACTIVE, personalId));
        InvoiceAutomationView invoiceAutomationView2 = (InvoiceAutomationView) invoiceAutomationPresenter.view;
        if (invoiceAutomationView2 != null) {
            ((InvoiceAutomationFragment) invoiceAutomationView2).onAutomationDisabled();
        }
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final Serializable saveState() {
        // pendingStatus may be null here. The flag is saved as it is, so a restored presenter
        // resumes the same pending resend.
        return new InvoiceAutomationSavedState(this.pendingStatus, this.hasPendingStatus);
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void restoreState(Serializable serializable) {
        InvoiceAutomationSavedState savedState;
        // Anything other than an InvoiceAutomationSavedState, null included, sets the flag to
        // false and leaves pendingStatus untouched. pendingStatus is taken only when the flag is
        // true. A saved (S, true) gives pendingStatus S and flag true, while a saved (S, false)
        // gives flag false and keeps the current pendingStatus.
        if (serializable instanceof InvoiceAutomationSavedState) {
            savedState = (InvoiceAutomationSavedState) serializable;
        } else {
            savedState = null;
        }
        boolean hasNavigated = false;
        if (savedState != null) {
            hasNavigated = savedState.getHasNavigatedToWebsite();
        }
        this.hasPendingStatus = hasNavigated;
        if (savedState != null && hasNavigated) {
            this.pendingStatus = savedState.getInvoiceAutomationStatus();
        }
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onStart() {
        // Tracked on every start before the view is touched, so it is sent even with no view
        // attached.
        this.dependencies.analytics.track(new InvoiceAutomationViewEvent(InvoiceFlow.INVOICE_SECTION, 1));
        InvoiceAutomationStatus invoiceAutomationStatus = this.initialStatus;
        boolean isAutomationEnabled = invoiceAutomationStatus.isAutomationEnabled();
        InvoiceAutomationView invoiceAutomationView = (InvoiceAutomationView) this.view;
        if (isAutomationEnabled) {
            if (invoiceAutomationView != null) {
                String personalId = invoiceAutomationStatus.getPersonalId();
                InvoiceAutomationFragment invoiceAutomationFragment = (InvoiceAutomationFragment) invoiceAutomationView;
                // Throws NullPointerException when an enabled status has a null personal id.
                personalId.getClass();
                InvoiceAutomationBinding invoiceAutomationBinding = (InvoiceAutomationBinding) invoiceAutomationFragment.binding;
                invoiceAutomationBinding.automationSwitch.setChecked(true);
                // 0 is View.VISIBLE: the id field shows only while automation is on.
                invoiceAutomationBinding.personalIdLayout.setVisibility(0);
                invoiceAutomationBinding.personalIdEditText.setText(personalId);
                com.bumptech.glide.e_2.S(((InvoiceAutomationBinding) invoiceAutomationFragment.binding).personalIdEditText);
                // Called after the switch and text are set, so the save button reflects the
                // filled-in state.
                invoiceAutomationFragment.updateSaveButton();
            }
        } else if (invoiceAutomationView != null) {
            InvoiceAutomationFragment invoiceAutomationFragment2 = (InvoiceAutomationFragment) invoiceAutomationView;
            InvoiceAutomationBinding invoiceAutomationBinding2 = (InvoiceAutomationBinding) invoiceAutomationFragment2.binding;
            invoiceAutomationBinding2.automationSwitch.setChecked(false);
            // 8 is View.GONE, which hides the id field while automation is off.
            invoiceAutomationBinding2.personalIdLayout.setVisibility(8);
            invoiceAutomationFragment2.updateSaveButton();
        }
    }

    /**
     * Sends the new switch state and id. Unlike the fetch chains in DeleteAccountPresenter,
     * InvoicePresenter and UserEditionPresenter, here the second action goes into
     * ErrorHandlingFlow and the third runs in onCompletion around it. The save handler captures
     * enabled and personalId, so a NotFound failure can keep them as the pending status.
     */
    public final void modifyInvoiceAutomation(String personalId, boolean enabled) {
        PresenterDependencies presenterDependencies = this.dependencies;
        Flow responseFlow = this.invoiceRepository.setInvoiceAutomation(personalId, enabled);
        InvoiceAutomationPresenter$modifyInvoiceAutomation$1 loadAction = new InvoiceAutomationPresenter$modifyInvoiceAutomation$1(this, null);
        Flow onLoading = FlowKt.onStart(responseFlow, loadAction);
        InvoiceAutomationPresenter$modifyInvoiceAutomation$2 successAction = new InvoiceAutomationPresenter$modifyInvoiceAutomation$2(this, enabled, personalId, null);
        ErrorHandlingFlow flowWithErrorHandling = new ErrorHandlingFlow(onLoading, successAction, 6);
        InvoiceAutomationPresenter$modifyInvoiceAutomation$3 errorAction = new InvoiceAutomationPresenter$modifyInvoiceAutomation$3(this, null);
        InvoiceAutomationSaveHandler handleResponse = new InvoiceAutomationSaveHandler(this, enabled, personalId);
        FlowKt.launchIn(ViewExtensions.catchErrors(FlowKt.onCompletion(flowWithErrorHandling, errorAction), presenterDependencies.errorHandler, handleResponse), this.scope);
    }

    public final void checkRegistrationStatus() {
        InvoiceAutomationStatus invoiceAutomationStatus = this.pendingStatus;
        // Both conditions are needed: a status alone, as stored after a NotFound save, does
        // nothing until the flag is set. Clearing the flag first makes a second call a no-op, even
        // if this request fails.
        if (invoiceAutomationStatus != null && this.hasPendingStatus) {
            this.hasPendingStatus = false;
            InvoiceAutomationView invoiceAutomationView = (InvoiceAutomationView) this.view;
            if (invoiceAutomationView != null) {
                BaseMvpFragment invoiceAutomationFragment = (InvoiceAutomationFragment) invoiceAutomationView;
                InvoiceAutomationBinding invoiceAutomationBinding = (InvoiceAutomationBinding) invoiceAutomationFragment.binding;
                // Focus is cleared before the id text is replaced. Switch and text are set from
                // the pending status, not the initial one.
                invoiceAutomationBinding.personalIdEditText.clearFocus();
                InvoiceAutomationBinding invoiceAutomationBinding2 = (InvoiceAutomationBinding) invoiceAutomationFragment.binding;
                invoiceAutomationBinding2.automationSwitch.setChecked(invoiceAutomationStatus.isAutomationEnabled());
                InvoiceAutomationBinding invoiceAutomationBinding3 = (InvoiceAutomationBinding) invoiceAutomationFragment.binding;
                invoiceAutomationBinding3.personalIdEditText.setText(invoiceAutomationStatus.getPersonalId());
            }
            boolean isAutomationEnabled = invoiceAutomationStatus.isAutomationEnabled();
            String personalId = invoiceAutomationStatus.getPersonalId();
            PresenterDependencies presenterDependencies = this.dependencies;
            // The same request as modifyInvoiceAutomation, but failures go to
            // PresenterResultHandler kind 1. On NotFound that branch shows a dialog and tracks a
            // screen view instead of storing the status again.
            Flow responseFlow = this.invoiceRepository.setInvoiceAutomation(personalId, isAutomationEnabled);
            InvoiceAutomationPresenter$checkRegistrationStatus$1 loadAction = new InvoiceAutomationPresenter$checkRegistrationStatus$1(this, null);
            Flow onLoading = FlowKt.onStart(responseFlow, loadAction);
            InvoiceAutomationPresenter$checkRegistrationStatus$2 successAction = new InvoiceAutomationPresenter$checkRegistrationStatus$2(this, invoiceAutomationStatus, null);
            ErrorHandlingFlow flowWithErrorHandling = new ErrorHandlingFlow(onLoading, successAction, 6);
            InvoiceAutomationPresenter$checkRegistrationStatus$3 errorAction = new InvoiceAutomationPresenter$checkRegistrationStatus$3(this, null);
            PresenterResultHandler handleResponse = new PresenterResultHandler(this, 1);
            FlowKt.launchIn(ViewExtensions.catchErrors(FlowKt.onCompletion(flowWithErrorHandling, errorAction), presenterDependencies.errorHandler, handleResponse), this.scope);
        }
    }

    public final void updateAutomationState(boolean enabled, String personalId) {
        access$updateAutomationState(this, enabled, personalId);
    }

    /** The switch was tapped: the personal id field shows or goes with it. */
    public final void updateIsChecked(boolean isChecked) {
        if (this.view != null) {
            InvoiceAutomationFragment fragment = (InvoiceAutomationFragment) this.view;
            // requireView throws IllegalStateException when the fragment's view has not been
            // created.
            new app.profile.InvoiceAutomationClickListener(fragment, 0).onClick(fragment.requireView());
        }
    }

    /** The confirm button (or the keyboard's send action): the switch's state is saved with the typed id. */
    public final void getRegisterData(String personalId) {
        if (this.view != null) {
            InvoiceAutomationFragment fragment = (InvoiceAutomationFragment) this.view;
            // The switch's state is read from the binding at call time, so it is what the screen
            // shows, not initialStatus.
            modifyInvoiceAutomation(personalId, ((InvoiceAutomationBinding) fragment.binding).automationSwitch.isChecked());
        }
    }

    /** The invoice website's sign-up opens; the status is sent again on return. */
    public final void openThirdPartyInvoiceWebsite() {
        if (this.view != null) {
            // An empty Bundle is passed, and nothing happens when no view is attached.
            new app.profile.ProfileActionHandler((InvoiceAutomationFragment) this.view, 0).invoke(new android.os.Bundle());
        }
    }

    /**
     * Serializable pair stored by saveState. equals and hashCode cover both fields, and the status
     * may be null.
     */
    public static final class InvoiceAutomationSavedState implements Serializable {
        private final InvoiceAutomationStatus invoiceAutomationStatus;
        private final boolean hasNavigatedToWebsite;

        public InvoiceAutomationSavedState(InvoiceAutomationStatus invoiceAutomationStatus, boolean hasNavigatedToWebsite) {
            this.invoiceAutomationStatus = invoiceAutomationStatus;
            this.hasNavigatedToWebsite = hasNavigatedToWebsite;
        }

        public final InvoiceAutomationStatus getInvoiceAutomationStatus() {
            return invoiceAutomationStatus;
        }

        public final boolean getHasNavigatedToWebsite() {
            return hasNavigatedToWebsite;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof InvoiceAutomationSavedState)) return false;
            InvoiceAutomationSavedState state = (InvoiceAutomationSavedState) other;
            return java.util.Objects.equals(invoiceAutomationStatus, state.invoiceAutomationStatus)
                    && hasNavigatedToWebsite == state.hasNavigatedToWebsite;
        }

        @Override
        public int hashCode() {
            // Objects.hashCode gives 0 for a null status, and Boolean.hashCode gives 1231 for true
            // and 1237 for false, so (null, true) hashes to 1231.
            return 31 * java.util.Objects.hashCode(invoiceAutomationStatus) + Boolean.hashCode(hasNavigatedToWebsite);
        }
    }
}
