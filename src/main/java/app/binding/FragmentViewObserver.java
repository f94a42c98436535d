package app.binding;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value of the fragment's view lifecycle owner to the given function.
 */
public final class FragmentViewObserver implements Observer<Object> {

    public final Function1<Object, Object> function;

    public FragmentViewObserver(final Function1<Object, Object> function) {
        this.function = function;
    }

    @Override
    public void onChanged(final Object value) {
        function.invoke(value);
    }
}
