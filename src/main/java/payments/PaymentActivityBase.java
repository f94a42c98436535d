/*
 * Shared base for a group of payment and rating activities that wires each one into a Hilt-style
 * activity component. The constructor's variant number picks which concrete activity this instance
 * must be, and registers a context-available listener for that activity. The component manager is
 * built lazily on first use, either by generatedComponent or by the lifecycle hooks. The same
 * manager supplies the saved-state holder that onCreate fills and onDestroy clears. The default
 * ViewModel factory is whatever a helper returns when given this activity and the superclass
 * factory.
 */
package payments;

import android.os.Bundle;

import app.base.BaseActivity;

import es.bridavia.tienda.modules.payments.activity.ChangeToBizumActivity;
import es.bridavia.tienda.modules.payments.activity.IncidenceDetailActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationChallengeActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationMITActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationMITActivityNew;
import es.bridavia.tienda.modules.payments.activity.RedsysActivity;
import es.bridavia.tienda.modules.payments.activity.SelectPaymentMethodTypeActivity;
import es.bridavia.tienda.modules.servicerating.activity.ServiceRatingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class PaymentActivityBase extends BaseActivity
        implements GeneratedComponentManager {
    /**
     * Guards creation of the component manager so that concurrent first calls build only one
     * manager.
     */
    public final Object componentLock;
    /**
     * Volatile so that a manager assigned under the lock is seen by threads that read it in the
     * unlocked first check.
     */
    public volatile ActivityComponentManager component;
    public boolean injected;
    public final int variant;

    /**
     * The variant must match the runtime subclass: 1 needs IncidenceDetailActivity and 8 needs
     * ServiceRatingActivity. Any value outside 1 to 8, such as 0, needs ChangeToBizumActivity. On
     * a mismatch the cast throws ClassCastException during construction.
     */
    public PaymentActivityBase(int variant) {
        super();
        this.variant = variant;
        componentLock = new Object();
        injected = false;
        // Each concrete activity registers its own listener, run once a context is available.
        switch (variant) {
            case 1:
                addOnContextAvailableListener(new ContextAvailableListener((IncidenceDetailActivity) this, 4));
                return;
            case 2:
                addOnContextAvailableListener(new ContextAvailableListener((PaymentAuthenticationActivity) this, 5));
                return;
            case 3:
                addOnContextAvailableListener(new ContextAvailableListener((PaymentAuthenticationChallengeActivity) this, 6));
                return;
            case 4:
                addOnContextAvailableListener(new ContextAvailableListener((PaymentAuthenticationMITActivity) this, 9));
                return;
            case 5:
                addOnContextAvailableListener(new ContextAvailableListener((PaymentAuthenticationMITActivityNew) this, 10));
                return;
            case 6:
                addOnContextAvailableListener(new ContextAvailableListener((RedsysActivity) this, 11));
                return;
            case 7:
                addOnContextAvailableListener(new ContextAvailableListener((SelectPaymentMethodTypeActivity) this, 12));
                return;
            case 8:
                addOnContextAvailableListener(new ContextAvailableListener((ServiceRatingActivity) this, 17));
                return;
            default:
                addOnContextAvailableListener(new ContextAvailableListener((ChangeToBizumActivity) this, 3));
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily built manager, so the first call here also creates it.
        return getComponent().generatedComponent();
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists. The
     * second check inside the lock stops two threads that both saw null from each building a
     * manager.
     */
    public final ActivityComponentManager getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, just as clearSavedStateHandleHolder() runs after super.onDestroy.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSavedStateHandleHolder();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // We are wrapping the base factory.
        return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
    }

    // As Hilt's generated activities do: the holder gets the creation extras on create and is
    // cleared on destroy.
    private void initSavedStateHandleHolder() {
        // The whole step is skipped when the application does not implement
        // GeneratedComponentManager, so in that case no component manager is created from this
        // path.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponent().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, so a valid holder is
            // left unchanged.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void clearSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // Uses the same application check as the init step, so clearing happens only where the
            // holder could have been set.
            getComponent().getSavedStateHandleHolder().clear();
        }
    }
}
