package androidx.activity;

import es.bridavia.tienda.modules.address.fragment.AutocompletedAddressListFragment;
import es.bridavia.tienda.modules.addresses.AutocompletedAddressListPresenter;

/**
 * A Runnable told apart by kind, run on the UI thread. Kind 15: the address search's delayed query
 * (PeriodicFlushTask) reaches the autocomplete presenter.
 */
public final class q_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public q_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15: {
                AutocompletedAddressListFragment fragment = (AutocompletedAddressListFragment) target;
                ((AutocompletedAddressListPresenter) fragment.getPresenter()).fetchAutocompletedAddresses((String) arg);
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
