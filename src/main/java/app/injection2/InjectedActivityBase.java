/*
 * Lets one abstract activity class stand in for many concrete screens. An integer slot, fixed at
 * construction, decides which screen subclass the instance is cast to and which injector listener
 * it registers to run when the context becomes available. Each instance keeps one Hilt
 * ActivityComponentManager, created on first demand by double-checked locking on componentLock and
 * then shared by generatedComponent, getComponentManager and the saved-state holder helpers.
 * onCreate runs the superclass first and then gives the view-model creation extras to the
 * manager's SavedStateHandleHolder; onDestroy runs the superclass first and then clears that
 * holder. Outside the constructor, every switch on the slot runs the same code in each case, so
 * behaviour after construction does not depend on the slot.
 */
package app.injection2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.ui.misc.LocaleProvider;
import app.injection.ActivityInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.inject.ActivityInjectorListener;

import es.bridavia.tienda.modules.address.activity.AddressConfirmationActivity;
import es.bridavia.tienda.modules.address.activity.AddressMapActivity;
import es.bridavia.tienda.modules.address.activity.LocationAddressFormActivity;
import es.bridavia.tienda.modules.address.activity.LocationMapActivity;
import es.bridavia.tienda.modules.address.activity.ManuallyAddressFormActivity;
import es.bridavia.tienda.modules.address.activity.SuggestedAddressFormActivity;
import es.bridavia.tienda.modules.blinking.activity.BlinkingProductsActivity;
import es.bridavia.tienda.modules.cart.activity.ProductLimitActivity;
import es.bridavia.tienda.modules.categories.activity.CategoryDetailActivity;
import es.bridavia.tienda.modules.categories.activity.CategoryPickerActivity;
import es.bridavia.tienda.modules.checkout.activity.CheckoutActivity;
import es.bridavia.tienda.modules.delivery.activity.DeliveryActivity;
import es.bridavia.tienda.modules.edit.activity.EditActivity;
import es.bridavia.tienda.modules.invoices.activity.ModifyInvoiceActivity;
import es.bridavia.tienda.modules.login.activity.IdentifyActivity;
import es.bridavia.tienda.modules.login.activity.LoginActivity;
import es.bridavia.tienda.modules.login.activity.RegisterActivity;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.order.activity.OrderCompletedActivity;
import es.bridavia.tienda.modules.order.activity.OrderDetailActivity;
import es.bridavia.tienda.modules.order.activity.OrderLineListActivity;
import es.bridavia.tienda.modules.payments.activity.AddPaymentMethodActivity;
import es.bridavia.tienda.modules.payments.activity.ChangePaymentMethodActivity;
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity;
import es.bridavia.tienda.modules.products.activity.ProductImageZoomActivity;
import es.bridavia.tienda.modules.profile.activity.AddPhoneActivity;
import es.bridavia.tienda.modules.push.activity.PushNotificationManagerActivity;
import es.bridavia.tienda.modules.section.search.activity.SearchActivity;
import es.bridavia.tienda.modules.shoppinglist.activity.AddShoppingListActivity;
import es.bridavia.tienda.modules.similars.activity.SimilarProductListActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Shared base for injected activities; the slot index passed to the constructor
 * selects which activity this instance is and which injector listener it registers.
 */
public abstract class InjectedActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Null until the first getComponentManager call, then fixed for the life of the instance. It
     * is volatile because the first null check in the lazy creators reads it without holding
     * componentLock. Without volatile, another thread could see a non-null reference before the
     * manager's construction is visible to it.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Final and assigned before any listener is registered, so every later switch in this class
     * reads the same value. Slots 1 to 29 have explicit constructor cases. Any other value,
     * including 0 and negative numbers, takes the default branch everywhere.
     */
    public final int slotIndex;
    /** Set by the activity's injector (app.injection.ActivityInjector). */
    public LocaleProvider localeProvider;
    /**
     * Private to each instance, so two activities building their managers at the same time never
     * block each other. It is final, so Java requires each constructor branch to assign it exactly
     * once; that is why every case repeats the assignment rather than sharing one line after the
     * switch.
     */
    public final Object componentLock;
    /**
     * Starts false on every constructor path. Nothing in this class changes it afterwards.
     */
    public boolean injected;

    /**
     * The slot must match the concrete subclass that calls this constructor. Most branches cast
     * this to a specific activity type, so a mismatch fails with ClassCastException while the
     * activity is being constructed, before any lifecycle callback runs. For example, a
     * MainActivity subclass must pass 9; passing 1 would try to cast it to CategoryDetailActivity
     * and throw.
     */
    public InjectedActivityBase(int slotIndex) {
        // The BaseActivity constructor runs first. addOnContextAvailableListener is therefore
        // called on a fully constructed superclass chain, but before any field initialisers of the
        // concrete subclass have run.
        super();
        this.slotIndex = slotIndex;
        // Each case does three things: it assigns the lock, clears the flag and registers one
        // listener. After the listener is registered, the case returns at once, so no later code
        // in the constructor runs for that instance.
        switch (slotIndex) {
            case 1:
                componentLock = new Object();
                injected = false;
                // The second argument differs from slot to slot and is passed to the injector
                // exactly as written. When a slot's cast type is changed, its number must be
                // changed together with it, following the pairs listed here.
                addOnContextAvailableListener(new ActivityInjector((CategoryDetailActivity) this, 3));
                return;
            case 2:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((CategoryPickerActivity) this, 4));
                return;
            case 3:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((IdentifyActivity) this, 5));
                return;
            case 4:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((LoginActivity) this, 6));
                return;
            case 5:
                componentLock = new Object();
                injected = false;
                // Slots 1 to 17, and the default branch, use the ActivityInjector imported from
                // app.injection. Slots 18 to 26 use ActivityInjectorListener instead, and slots 27
                // to 29 use a class from another package that has the same simple name.
                addOnContextAvailableListener(new ActivityInjector((RegisterActivity) this, 7));
                return;
            case 6:
                componentLock = new Object();
                injected = false;
                // The injector numbers are not consecutive across slots. Slot 5 passes 7, and slot
                // 6 passes 9, so a number cannot be worked out from the slot index.
                addOnContextAvailableListener(new ActivityInjector((AddShoppingListActivity) this, 9));
                return;
            case 7:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((ProductDetailActivity) this, 11));
                return;
            case 8:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((ProductImageZoomActivity) this, 12));
                return;
            case 9:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((MainActivity) this, 16));
                return;
            case 10:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((CheckoutActivity) this, 18));
                return;
            case 11:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((AddressConfirmationActivity) this, 19));
                return;
            case 12:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((AddressMapActivity) this, 21));
                return;
            case 13:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((LocationAddressFormActivity) this, 23));
                return;
            case 14:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((LocationMapActivity) this, 24));
                return;
            case 15:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((ManuallyAddressFormActivity) this, 25));
                return;
            case 16:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((SuggestedAddressFormActivity) this, 26));
                return;
            case 17:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((AddPhoneActivity) this, 27));
                return;
            case 18:
                componentLock = new Object();
                injected = false;
                // This is the only case that passes this without a cast. It therefore does not
                // check at construction that the instance is any particular subclass, unlike every
                // other case.
                addOnContextAvailableListener(new ActivityInjectorListener(this, 12));
                return;
            case 19:
                componentLock = new Object();
                injected = false;
                // From here to slot 26, the listener numbers are also not consecutive. Slot 25
                // passes 26, and slot 26 passes 28.
                addOnContextAvailableListener(new ActivityInjectorListener((BlinkingProductsActivity) this, 16));
                return;
            case 20:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjectorListener((OrderCompletedActivity) this, 18));
                return;
            case 21:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjectorListener((OrderDetailActivity) this, 19));
                return;
            case 22:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjectorListener((OrderLineListActivity) this, 20));
                return;
            case 23:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjectorListener((DeliveryActivity) this, 23));
                return;
            case 24:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjectorListener((PushNotificationManagerActivity) this, 24));
                return;
            case 25:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjectorListener((EditActivity) this, 26));
                return;
            case 26:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjectorListener((ProductLimitActivity) this, 28));
                return;
            case 27:
                componentLock = new Object();
                injected = false;
                // The class is written with its full name because the import at the top already
                // binds the simple name ActivityInjector to the app.injection class. Slots 27 to
                // 29 pass 0, 1 and 2.
                addOnContextAvailableListener(new app.activity.injection.ActivityInjector((SearchActivity) this, 0));
                return;
            case 28:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new app.activity.injection.ActivityInjector((AddPaymentMethodActivity) this, 1));
                return;
            case 29:
                componentLock = new Object();
                injected = false;
                addOnContextAvailableListener(new app.activity.injection.ActivityInjector((ChangePaymentMethodActivity) this, 2));
                return;
            // Catches slot 0 and every unlisted value. Any such instance must be a
            // ModifyInvoiceActivity, or the cast below throws during construction.
            default:
                componentLock = new Object();
                this.injected = false;
                // The default branch is the only place besides slot 28 that passes 1. Here it goes
                // to the app.injection ActivityInjector, while slot 28 passes 1 to the other
                // package's class.
                addOnContextAvailableListener(new ActivityInjector((ModifyInvoiceActivity) this, 1));
                return;
        }
    }

    // Lazily creates the component manager once, using double-checked locking.
    private final ActivityComponentManager componentManagerSlot0() {
        if (this.componentManager == null) {
            // The outer check lets every call after creation return without taking the lock. The
            // lock is entered only while the manager is still missing.
            synchronized (this.componentLock) {
                // Example: threads A and B both read null at the outer check. A takes the lock and
                // creates the manager, then releases the lock. B then gets the lock, sees the
                // non-null value here and skips creation, so both return A's manager. At most one
                // manager is built per instance.
                if (this.componentManager == null) {
                    // The manager is given this activity, so it is bound to the instance that owns
                    // componentLock.
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Reads the volatile field again, so a manager created by another thread is returned as
        // well.
        return this.componentManager;
    }

    /**
     * Same double-checked creation as componentManagerSlot0. Every componentManagerSlot method
     * writes the same componentManager field, so the slot that is used never changes which manager
     * object an instance ends up with.
     */
    private final ActivityComponentManager componentManagerSlot1() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot2() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot3() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot4() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot5() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Only getComponentManager calls these per-slot creators, choosing one by slotIndex. The slot
     * index is fixed, so each instance only ever reaches one of them.
     */
    private final ActivityComponentManager componentManagerSlot6() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot7() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot8() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot9() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot10() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot11() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * As in the other creators, the lock is released before the return statement. Callers get the
     * manager without holding componentLock.
     */
    private final ActivityComponentManager componentManagerSlot12() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot13() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot14() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot15() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot16() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot17() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * No creator resets or replaces an existing manager. Once the field is non-null, it stays the
     * same until the activity object is garbage collected.
     */
    private final ActivityComponentManager componentManagerSlot18() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot19() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot20() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot21() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot22() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot23() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot24() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot25() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Creators for slots 0 to 28 exist here. Slot 29 and every other unlisted value have no
     * creator of their own and use the copy written inline in getComponentManager's default
     * branch.
     */
    private final ActivityComponentManager componentManagerSlot26() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager componentManagerSlot27() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Last of the per-slot creators, reached only when slotIndex is 28. Its body is the same as
     * the others, so it follows the same one-manager rule.
     */
    private final ActivityComponentManager componentManagerSlot28() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Every case delegates to the same component manager's generatedComponent(). The result is the same for all
        // slots, and the switch only matters if one case is later changed on its own.
        switch (this.slotIndex) {
            case 0:
                // This creates the component manager if needed, so generatedComponent() may be the first caller to
                // build it, from any thread. The locking in getComponentManager covers that.
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            case 2:
                return getComponentManager().generatedComponent();
            case 3:
                return getComponentManager().generatedComponent();
            case 4:
                return getComponentManager().generatedComponent();
            case 5:
                return getComponentManager().generatedComponent();
            case 6:
                return getComponentManager().generatedComponent();
            case 7:
                return getComponentManager().generatedComponent();
            case 8:
                return getComponentManager().generatedComponent();
            case 9:
                return getComponentManager().generatedComponent();
            case 10:
                return getComponentManager().generatedComponent();
            case 11:
                return getComponentManager().generatedComponent();
            case 12:
                return getComponentManager().generatedComponent();
            case 13:
                return getComponentManager().generatedComponent();
            case 14:
                return getComponentManager().generatedComponent();
            case 15:
                return getComponentManager().generatedComponent();
            case 16:
                return getComponentManager().generatedComponent();
            case 17:
                return getComponentManager().generatedComponent();
            case 18:
                return getComponentManager().generatedComponent();
            case 19:
                return getComponentManager().generatedComponent();
            case 20:
                return getComponentManager().generatedComponent();
            case 21:
                return getComponentManager().generatedComponent();
            case 22:
                return getComponentManager().generatedComponent();
            case 23:
                return getComponentManager().generatedComponent();
            case 24:
                return getComponentManager().generatedComponent();
            case 25:
                return getComponentManager().generatedComponent();
            case 26:
                return getComponentManager().generatedComponent();
            case 27:
                return getComponentManager().generatedComponent();
            case 28:
                return getComponentManager().generatedComponent();
            // Values without a case of their own, such as 29 or -1, land here and go through the
            // same getComponentManager call. The slot never changes which component is returned.
            default:
                return getComponentManager().generatedComponent();
        }
    }

    /**
     * The factory is rebuilt on every call. Each call takes a fresh superclass default factory and
     * passes it, together with this activity, to the same static helper. The helper's result is
     * returned unchanged, so callers never get a cached object from this class.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // All 30 branches of this switch, including the default, make the same call. Editing one
        // case changes only the view-model factory for activities built with that slot.
        switch (this.slotIndex) {
            case 0:
                // The superclass factory is fetched before the helper is called. This method
                // therefore needs whatever state the superclass factory needs; usually that means
                // the activity must already be attached to its application.
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 8:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 9:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 10:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 11:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 12:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 13:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 14:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 15:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 16:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 17:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 18:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 19:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 20:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 21:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 22:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 23:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 24:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 25:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 26:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 27:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            case 28:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
            default:
                return com.bumptech.glide.f_2.W(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * This is the single entry point that generatedComponent and both saved-state holder helpers
     * use to reach the manager. Any of them may be the first caller and trigger creation. Example:
     * slotIndex 9 goes to componentManagerSlot9, and slotIndex 29 goes to the inline default
     * branch. Both store and return the same field.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (this.slotIndex) {
            case 0:
                return componentManagerSlot0();
            case 1:
                return componentManagerSlot1();
            case 2:
                return componentManagerSlot2();
            case 3:
                return componentManagerSlot3();
            case 4:
                return componentManagerSlot4();
            case 5:
                return componentManagerSlot5();
            case 6:
                return componentManagerSlot6();
            case 7:
                return componentManagerSlot7();
            case 8:
                return componentManagerSlot8();
            case 9:
                return componentManagerSlot9();
            case 10:
                return componentManagerSlot10();
            case 11:
                return componentManagerSlot11();
            case 12:
                return componentManagerSlot12();
            case 13:
                return componentManagerSlot13();
            case 14:
                return componentManagerSlot14();
            case 15:
                return componentManagerSlot15();
            case 16:
                return componentManagerSlot16();
            case 17:
                return componentManagerSlot17();
            case 18:
                return componentManagerSlot18();
            case 19:
                return componentManagerSlot19();
            case 20:
                return componentManagerSlot20();
            case 21:
                return componentManagerSlot21();
            case 22:
                return componentManagerSlot22();
            case 23:
                return componentManagerSlot23();
            case 24:
                return componentManagerSlot24();
            case 25:
                return componentManagerSlot25();
            case 26:
                return componentManagerSlot26();
            case 27:
                return componentManagerSlot27();
            case 28:
                return componentManagerSlot28();
            default:
                // The inline copy of the lazy creation must keep the same lock and the same double
                // null check as the per-slot creators. Otherwise, slot-29 or unlisted instances
                // could build a second manager when two threads race.
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                // Like the per-slot creators, this branch returns the field rather than a local
                // variable, so it matches what those creators return.
                return this.componentManager;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Every branch uses the same order: superclass first, then the holder. The slot only picks
        // which of these identical branches runs.
        switch (this.slotIndex) {
            case 0:
                // super.onCreate must come first. It runs the context-available listener
                // registered in the constructor, so injection has already happened by the time initSavedStateHandleHolder()
                // is called below.
                super.onCreate(bundle);
                // This is normally the first call to create the component manager, on the main
                // thread. Later callers of generatedComponent() or getComponentManager() then get this same
                // instance.
                initSavedStateHandleHolder();
                return;
            // Without initSavedStateHandleHolder here, the holder would not receive the creation
            // extras on that path, even though the manager may already exist.
            case 1:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 2:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 3:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 4:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 5:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 6:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 7:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 8:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 9:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 10:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 11:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 12:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 13:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 14:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 15:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 16:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 17:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 18:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 19:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 20:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 21:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 22:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 23:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 24:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 25:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 26:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 27:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            case 28:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
            // Catches slot 29 and any unlisted value. The order of superclass call and holder step
            // is the same as in the numbered cases.
            default:
                super.onCreate(bundle);
                initSavedStateHandleHolder();
                return;
        }
    }

    /**
     * onDestroy reverses the work done in onCreate. onCreate hands extras to the holder, and
     * onDestroy clears that same holder, reached through the same manager.
     */
    @Override
    public void onDestroy() {
        // Every case runs super.onDestroy() before calling clearSavedStateHandleHolder(), so the activity's own teardown has
        // finished before the manager's clearSavedStateHandleHolder() runs.
        switch (this.slotIndex) {
            case 0:
                super.onDestroy();
                // If onCreate completed, the manager already exists and is reused here. If
                // onCreate threw before initSavedStateHandleHolder(), this call creates a b_2 only in order to call clearSavedStateHandleHolder() on
                // it.
                clearSavedStateHandleHolder();
                return;
            case 1:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 2:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 3:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 4:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 5:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 6:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 7:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 8:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 9:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 10:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 11:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 12:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 13:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 14:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 15:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 16:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 17:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 18:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 19:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 20:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 21:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 22:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 23:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 24:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 25:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 26:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 27:
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            case 28:
                // Slot 28 follows the same order. Swapping the two calls in any case would clear
                // the holder while the superclass's own destroy handling is still running.
                super.onDestroy();
                clearSavedStateHandleHolder();
                return;
            default:
                super.onDestroy();
                // The default case behaves like slots 0 to 28. An instance built with an unlisted
                // slot still calls clearSavedStateHandleHolder() after super.onDestroy().
                clearSavedStateHandleHolder();
                return;
        }
    }

    // As Hilt's generated activities do: the holder gets the creation extras on create and is
    // cleared on destroy.
    private void initSavedStateHandleHolder() {
        // When the application object does not implement GeneratedComponentManager, this method
        // does nothing. In that case it does not even call getComponentManager, so no manager is
        // created here.
        if (getApplication() instanceof GeneratedComponentManager) {
            // This may be the first call to getComponentManager for the instance, so the manager
            // can be built at this point, under the same lock rules as every other caller.
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid. A holder that is already
            // valid keeps the extras it has, and they are not overwritten.
            if (holder.isInvalid()) {
                // getDefaultViewModelCreationExtras is read after super.onCreate has run, so the
                // extras are taken from the fully created activity, including its intent, as the
                // superclass exposes them.
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Uses the same application guard as initSavedStateHandleHolder, so onCreate and onDestroy
     * either both use the holder or both skip it.
     */
    private void clearSavedStateHandleHolder() {
        // If the application check fails, nothing is cleared and no manager is touched. This
        // matches onCreate skipping the setup under the same condition.
        if (getApplication() instanceof GeneratedComponentManager) {
            // getComponentManager returns the existing manager if one was made during onCreate or
            // earlier, so clear runs on the same holder that received the extras. If no manager
            // exists yet, one is created here first.
            getComponentManager().getSavedStateHandleHolder().clear();
        }
    }
}
