/*
 * A read-only delegate that builds a view binding for a fragment on first access and caches it. On
 * construction it registers a kind 1 observer on the fragment's own lifecycle. getValue returns
 * the cached binding when there is one; otherwise it creates one from the fragment's view and
 * keeps it until the field is cleared.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import errors.CoroutineErrors;

import es.bridavia.tienda.features.onboarding.view.nearbyshops.NearbyShopsFragment;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class FragmentViewBindingProperty<F extends Fragment, T extends androidx.viewbinding.ViewBinding> implements ReadOnlyProperty<F, T> {

    public final NearbyShopsFragment fragment;
    public final Function1<View, T> bindingFactory;
    public T binding;

    public FragmentViewBindingProperty(final NearbyShopsFragment fragment,
                                       final Function1<View, T> viewBindingFactory) {
        this.fragment = fragment;
        this.bindingFactory = viewBindingFactory;
        fragment.getLifecycle().addObserver(new BindingLifecycleObserver(this, 1));
    }

    @Override
    public T getValue(final F thisRef,
                      final KProperty<?> property) {
        if (binding != null) return binding;

        final LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        final Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();

        // make sure that the fragment still has a view
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            final View view = thisRef.requireView();
            binding = bindingFactory.invoke(view);
            return binding;
        }

        // Reached only when the view lifecycle is DESTROYED, the one state ordered below
        // INITIALIZED; if this call returns, the caller gets null rather than a binding.
        CoroutineErrors.error("Accessing the binding when the view does not exist");
        return null;
    }
}
