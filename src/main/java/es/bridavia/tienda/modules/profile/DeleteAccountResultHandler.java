/*
 * Turns a failed delete-account request, given as a ResultException, into presenter error
 * handling. Kind 0 only calls handleError; any other kind also asks the attached fragment to show
 * its reload view.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteAccountResultHandler implements Function1 {
    public final int kind;
    public final DeleteAccountPresenter presenter;

    public DeleteAccountResultHandler(DeleteAccountPresenter deleteAccountPresenter, int kind) {
        this.kind = kind;
        this.presenter = deleteAccountPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        // The argument is cast unchecked, so anything but a ResultException throws
        // ClassCastException; getClass() below throws NullPointerException on null.
        ResultException exception = (ResultException) result;
        int kind = this.kind;
        DeleteAccountPresenter deleteAccountPresenter = this.presenter;
        switch (kind) {
            case 0:
                exception.getClass();
                deleteAccountPresenter.handleError(exception);
                return unit;
            default:
                exception.getClass();
                deleteAccountPresenter.handleError(exception);
                DeleteAccountView deleteAccountView = (DeleteAccountView) deleteAccountPresenter.view;
                // With no view attached the error still reaches handleError, but no reload view
                // appears.
                if (deleteAccountView != null) {
                    ((BaseFragment) deleteAccountView).showReloadView();
                    return unit;
                }
                return unit;
        }
    }
}
