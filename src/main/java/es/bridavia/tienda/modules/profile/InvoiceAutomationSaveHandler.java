/*
 * Handles a failed invoice-automation save from modifyInvoiceAutomation. A NotFound failure keeps
 * the attempted switch state and id as the presenter's pendingStatus, shows a dialog in the
 * fragment's child fragment manager, and tracks a click event with the id. Any other failure shows
 * the message that preferences give for the error, and Unit is returned in both cases.
 */
package es.bridavia.tienda.modules.profile;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import analytics.ClickEvent2;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.profile.fragment.InvoiceAutomationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvoiceAutomationSaveHandler implements Function1 {
    /**
     * Values of the attempted save, captured when the request is built so that the failure handler
     * still sees them.
     */
    public final boolean $checked;
    public final String $invoiceId;
    public final InvoiceAutomationPresenter this$0;

    public InvoiceAutomationSaveHandler(InvoiceAutomationPresenter invoiceAutomationPresenter, boolean checked, String invoiceId) {
        this.this$0 = invoiceAutomationPresenter;
        this.$checked = checked;
        this.$invoiceId = invoiceId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        InvoiceAutomationPresenter invoiceAutomationPresenter = this.this$0;
        PresenterDependencies presenterDependencies = invoiceAutomationPresenter.dependencies;
        ResultException resultException = (ResultException) result;
        // Throws NullPointerException if the result is null; a non-ResultException has already
        // failed the cast above.
        resultException.getClass();
        if (resultException instanceof ResultException.NotFound) {
            // Only pendingStatus is set here and hasPendingStatus keeps its value;
            // checkRegistrationStatus resends only when both are set.
            invoiceAutomationPresenter.pendingStatus = new InvoiceAutomationStatus(this.$checked, this.$invoiceId);
            InvoiceAutomationView invoiceAutomationView = (InvoiceAutomationView) invoiceAutomationPresenter.view;
            if (invoiceAutomationView != null) {
                InvoiceAutomationFragment invoiceAutomationFragment = (InvoiceAutomationFragment) invoiceAutomationView;
                Context context = invoiceAutomationFragment.requireContext();
                context.getClass();
                FragmentManager fragmentManager = invoiceAutomationFragment.getChildFragmentManager();
                fragmentManager.getClass();
                com.bumptech.glide.e_2.d0(context, fragmentManager);
            }
            // Tracked even with no view attached, with null as the second argument.
            presenterDependencies.analytics.track(new ClickEvent2(this.$invoiceId, (Integer) null));
        } else {
            // Other errors only show a message, and only when a view is attached; no presenter
            // state changes.
            InvoiceAutomationView invoiceAutomationView2 = (InvoiceAutomationView) invoiceAutomationPresenter.view;
            if (invoiceAutomationView2 != null) {
                ((BaseMvpFragment) invoiceAutomationView2).showError(presenterDependencies.preferences.getErrorMessage(resultException));
            }
        }
        return Unit.INSTANCE;
    }
}
