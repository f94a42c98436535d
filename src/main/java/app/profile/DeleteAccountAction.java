/*
 * Kotlin no-argument callback for the delete-account screen, with mode picking the action: 0 asks
 * the presenter to delete the account, and any other value closes the host activity after
 * reporting success. Both paths return Unit.INSTANCE, because Function0 callers expect a value.
 */
package app.profile;

import android.app.Activity;

import es.bridavia.tienda.modules.profile.DeleteAccountPresenter;
import es.bridavia.tienda.modules.profile.DeleteAccountView;
import es.bridavia.tienda.modules.profile.fragment.DeleteAccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteAccountAction implements Function0 {

    public final int mode;

    public final DeleteAccountFragment fragment;

    public DeleteAccountAction(DeleteAccountFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((DeleteAccountPresenter) this.fragment.getPresenter()).deleteAccount();
                return Unit.INSTANCE;
            default:
                DeleteAccountView deleteAccountView = (DeleteAccountView) ((DeleteAccountPresenter) this.fragment.getPresenter()).view;
                if (deleteAccountView != null) {
                    DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) deleteAccountView;
                    Activity currentActivity = deleteAccountFragment.getActivity();
                    if (currentActivity != null) {
                        // -1 is Activity.RESULT_OK, so whoever launched this activity sees a
                        // successful result. The result must be set before finish is called for it
                        // to be delivered.
                        currentActivity.setResult(-1);
                    }
                    Activity currentActivity2 = deleteAccountFragment.getActivity();
                    if (currentActivity2 != null) {
                        currentActivity2.finish();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
