package servicebase;

import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;

import es.bridavia.tienda.modules.payments.services.TpvWebViewService;

/**
 * Base of TpvWebViewService that injects it once, when it is created, through the application's
 * component (a PaymentComponent), as Hilt's generated service bases do.
 */
public abstract class Hilt_TpvWebViewService extends Service {
    public final int kind;
    private boolean injected;

    public Hilt_TpvWebViewService(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    protected void inject() {
        if (injected) {
            return;
        }
        injected = true;
        if (getApplication() instanceof GeneratedComponentManager) {
            Object component = ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
            if (component instanceof PaymentComponent) {
                ((PaymentComponent) component).injectTpvWebViewService((TpvWebViewService) this);
            }
        }
    }
}
