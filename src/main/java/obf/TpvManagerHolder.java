package obf;

import es.welnoria.security.tpv.core.presenter.core.TpvManagerImpl;

/** Keeps the TPV manager that started the operation in progress. */
public final class TpvManagerHolder {

    public static final TpvManagerHolder instance = new TpvManagerHolder();

    private TpvManagerImpl manager;

    private TpvManagerHolder() {
    }

    public synchronized void registerManager(TpvManagerImpl manager) {
        this.manager = manager;
    }
}
