package inflation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** The layout inflater of a parent view's context, as the adapters build their rows with. */
public final class LayoutInflaters {
    private LayoutInflaters() {
    }

    public static LayoutInflater from(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }
}
