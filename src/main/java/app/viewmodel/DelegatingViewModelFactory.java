/*
 * Routes view-model creation between two factories by class: classes present as keys in the given
 * map go to a kind-0 HiltViewModelFactory, and all others go to the fallback factory. Only the
 * create overload with CreationExtras can build a mapped class, because the overload without
 * extras reports the not-implemented failure and returns null for it.
 */
package app.viewmodel;

import app.delivery.slots.AdRequest;

import androidx.fragment.app.y0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import errors.CoroutineErrors;

import io.ktor.network.tls.i;

import java.util.Map;

import kotlin.reflect.KClass;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    /**
     * HiltViewModelFactory uses this as the CreationExtras key under which it looks up an assisted
     * creation callback.
     */
    public static final i defaultInstance = new i();
    public final Map viewModelClasses;
    public final ViewModelProvider.Factory fallbackFactory;
    public final HiltViewModelFactory hiltFactory;

    public DelegatingViewModelFactory(Map map, ViewModelProvider.Factory factory, AdRequest adRequest) {
        this.viewModelClasses = map;
        this.fallbackFactory = factory;
        this.hiltFactory = new HiltViewModelFactory(adRequest, 0);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        if (!this.viewModelClasses.containsKey(cls)) {
            return this.fallbackFactory.create(cls);
        }
        CoroutineErrors.failNotImplemented("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        return null;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        if (this.viewModelClasses.containsKey(cls)) {
            return this.hiltFactory.create(cls, creationExtras);
        }
        return this.fallbackFactory.create(cls, creationExtras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        return y0_2.a(this, kClass, creationExtras);
    }
}
