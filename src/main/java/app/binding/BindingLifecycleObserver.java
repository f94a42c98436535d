/*
 * Ties a fragment view binding property to a lifecycle and does one of two jobs, chosen by kind.
 * Kind 0 drops the cached binding on destroy. Any other kind starts watching the fragment's view
 * lifecycle owner on create. Both jobs act on the same shared property, and the other four
 * callbacks do nothing for either kind.
 */
package app.binding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import es.bridavia.tienda.modules.section.search.SwitchLambda;

public final class BindingLifecycleObserver implements DefaultLifecycleObserver {

    public final FragmentViewBindingProperty<?, ?> owner;
    // 0 clears the binding on destroy, any other value observes the view lifecycle on create
    public final int kind;

    public BindingLifecycleObserver(final FragmentViewBindingProperty<?, ?> owner,
                                    final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCreate(final LifecycleOwner owner) {
        switch (kind) {
            case 0:
                break;
            default:
                final Fragment fragment = this.owner.fragment;
                // Observing with the fragment as the LiveData owner keeps this watch active only
                // while the fragment is at least started, and removes it when the fragment is
                // destroyed.
                fragment.getViewLifecycleOwnerLiveData().observe(fragment,
                        new FragmentViewObserver(new SwitchLambda(this.owner, 5)));
                break;
        }

    }

    @Override
    public void onStart(final LifecycleOwner owner) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume(final LifecycleOwner owner) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause(final LifecycleOwner owner) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop(final LifecycleOwner owner) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy(final LifecycleOwner owner) {
        switch (kind) {
            case 0:
                // Nulling the cache makes the next getValue build a fresh binding from the current
                // view, instead of returning one tied to a destroyed view.
                this.owner.binding = null;
                break;
            default:
                break;
        }
    }
}
