/*
 * Shared failure handler for several profile presenters, chosen by kind. The kinds are 0 email
 * edition, 1 invoice automation, 2 invoice options, 3 name edition, 4 password edition, and any
 * other value user edition. Each branch casts the stored presenter to the type its kind expects,
 * so a mismatched pair throws ClassCastException. Most branches end in the presenter's
 * handleError; the email and automation branches treat Forbidden and NotFound specially, and the
 * invoice and user branches also show the reload view.
 */
package es.bridavia.tienda.modules.profile;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.profile.fragment.EmailEditionFragment;
import es.bridavia.tienda.modules.profile.fragment.InvoiceAutomationFragment;
import es.bridavia.tienda.modules.profile.fragment.InvoiceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import analytics.events2.ScreenViewEvent;

public final class PresenterResultHandler implements Function1 {
    public final int kind;
    public final BasePresenter presenter;

    public PresenterResultHandler(BasePresenter basePresenter, int kind) {
        this.kind = kind;
        this.presenter = basePresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        // The cast is unchecked. getClass() in each branch throws NullPointerException for a null
        // result.
        ResultException resultException = (ResultException) result;
        Unit unit = Unit.INSTANCE;
        BasePresenter basePresenter = this.presenter;
        switch (this.kind) {
            case 0:
                EmailEditionPresenter emailEditionPresenter = (EmailEditionPresenter) basePresenter;
                resultException.getClass();
                // A Forbidden failure shows the fixed login-unsuccessful string instead of calling
                // handleError. Nothing is shown when no view is attached.
                if (resultException instanceof ResultException.Forbidden) {
                    EmailEditionView emailEditionView = (EmailEditionView) emailEditionPresenter.view;
                    if (emailEditionView != null) {
                        EmailEditionFragment emailEditionFragment = (EmailEditionFragment) emailEditionView;
                        String string = emailEditionFragment.getString(R.string.err_login_unsuccessful);
                        string.getClass();
                        emailEditionFragment.showError(string);
                    }
                } else {
                    emailEditionPresenter.handleError(resultException);
                }
                break;
            case 1:
                InvoiceAutomationPresenter invoiceAutomationPresenter = (InvoiceAutomationPresenter) basePresenter;
                PresenterDependencies presenterDependencies = invoiceAutomationPresenter.dependencies;
                resultException.getClass();
                // Kind 1 serves checkRegistrationStatus. On NotFound it shows a dialog and tracks
                // a screen view, but unlike InvoiceAutomationSaveHandler it leaves pendingStatus
                // as it is.
                boolean notFound = resultException instanceof ResultException.NotFound;
                InvoiceAutomationView invoiceAutomationView = (InvoiceAutomationView) invoiceAutomationPresenter.view;
                if (notFound) {
                    if (invoiceAutomationView != null) {
                        InvoiceAutomationFragment invoiceAutomationFragment = (InvoiceAutomationFragment) invoiceAutomationView;
                        Context context = invoiceAutomationFragment.requireContext();
                        context.getClass();
                        FragmentManager fragmentManager = invoiceAutomationFragment.getChildFragmentManager();
                        fragmentManager.getClass();
                        com.amplitude.android.utilities.f_2.H(context, fragmentManager);
                    }
                    // Tracked even when no view is attached.
                    presenterDependencies.analytics.track(new ScreenViewEvent(4));
                    break;
                } else if (invoiceAutomationView != null) {
                    ((BaseMvpFragment) invoiceAutomationView).showError(presenterDependencies.preferences.getErrorMessage(resultException));
                    break;
                }
                break;
            case 2:
                InvoicePresenter invoicePresenter = (InvoicePresenter) basePresenter;
                resultException.getClass();
                // handleError runs before the reload view is shown, and it runs even with no view
                // attached.
                invoicePresenter.handleError(resultException);
                InvoiceView invoiceView = (InvoiceView) invoicePresenter.view;
                if (invoiceView != null) {
                    ((InvoiceFragment) invoiceView).showReloadView();
                    break;
                }
                break;
            // Kinds 3 and 4 only pass the error to handleError.
            case 3:
                NameEditionPresenter nameEditionPresenter = (NameEditionPresenter) basePresenter;
                resultException.getClass();
                nameEditionPresenter.handleError(resultException);
                break;
            case 4:
                PasswordEditionPresenter passwordEditionPresenter = (PasswordEditionPresenter) basePresenter;
                resultException.getClass();
                passwordEditionPresenter.handleError(resultException);
                break;
            default:
                // The default branch covers kind 5, which UserEditionPresenter uses, and any other
                // unmatched value.
                UserEditionPresenter userEditionPresenter = (UserEditionPresenter) basePresenter;
                resultException.getClass();
                userEditionPresenter.handleError(resultException);
                UserEditionView userEditionView = (UserEditionView) userEditionPresenter.view;
                if (userEditionView != null) {
                    ((BaseFragment) userEditionView).showReloadView();
                    break;
                }
                break;
        }
        return unit;
    }
}
