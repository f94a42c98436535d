/*
 * Error callback for ModifyInvoicePresenter's flows, choosing its reaction by mode: the
 * document-loading flow creates it with 0 and the registration check with 1. In mode 0 the reload
 * view is shown and then a mapped error message. In the other mode a NotFound result passes the
 * fragment's context and child fragment manager on and tracks a screen view, while every other
 * error only shows a message. Each UI step reads the presenter's view afresh and is skipped when
 * it is null, and every call returns Unit.
 */
package es.bridavia.tienda.modules.invoices;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amplitude.android.utilities.f_2;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.invoices.fragment.ModifyInvoiceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import analytics.events2.ScreenViewEvent;

public final class InvoiceResultHandler implements Function1 {
    // 0 handles errors loading the invoice document, any other value errors checking the registration.
    public final int mode;
    public final ModifyInvoicePresenter presenter;

    public InvoiceResultHandler(ModifyInvoicePresenter modifyInvoicePresenter, int mode) {
        this.mode = mode;
        this.presenter = modifyInvoicePresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        BasePresenter presenter = this.presenter;
        switch (mode) {
            case 0: {
                // The argument is cast to ResultException without a check; any other type fails
                // with a ClassCastException.
                ResultException error = (ResultException) obj;
                ModifyInvoiceView modifyInvoiceView = (ModifyInvoiceView) presenter.view;
                if (modifyInvoiceView != null) {
                    ((ModifyInvoiceFragment) modifyInvoiceView).showReloadView();
                }
                // The view is read again here instead of reusing the one above, so each UI call
                // has its own null check.
                ModifyInvoiceView errorView = (ModifyInvoiceView) presenter.view;
                if (errorView != null) {
                    String message = presenter.dependencies.errorMessageMapper.getMessage(error);
                    ((BaseMvpFragment) errorView).showError(message);
                }
                return unit;
            }
            default: {
                PresenterDependencies dependencies = presenter.dependencies;
                ResultException error = (ResultException) obj;
                // NotFound is the only error in this mode not shown as a message.
                boolean notFound = error instanceof ResultException.NotFound;
                Fragment view = (Fragment) presenter.view;
                if (notFound) {
                    ModifyInvoiceView modifyInvoiceView = (ModifyInvoiceView) view;
                    if (modifyInvoiceView != null) {
                        Fragment modifyInvoiceFragment = (ModifyInvoiceFragment) modifyInvoiceView;
                        // requireContext throws if the fragment is not attached to a context.
                        Context requireContext = modifyInvoiceFragment.requireContext();
                        FragmentManager childFragmentManager = modifyInvoiceFragment.getChildFragmentManager();
                        f_2.H(requireContext, childFragmentManager);
                    }
                    // Tracked even when no view is attached, since it sits outside the null check.
                    dependencies.tracker.track(new ScreenViewEvent(4));
                } else {
                    ModifyInvoiceView modifyInvoiceView = (ModifyInvoiceView) view;
                    if (modifyInvoiceView != null) {
                        String message = dependencies.errorMessageMapper.getMessage(error);
                        ((BaseMvpFragment) modifyInvoiceView).showError(message);
                    }
                }
                return unit;
            }
        }
    }
}
