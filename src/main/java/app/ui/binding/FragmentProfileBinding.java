package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_profile, built by ProfileFragmentBindingInflater: the profile list and the
 * group shown to a user who is not logged in, bound as an ItemViewBinding.
 */
public final class FragmentProfileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvProfileList;
    public final ItemViewBinding viewGroupProfileNoLogged;

    public FragmentProfileBinding(LinearLayout rootView, RecyclerView rvProfileList,
            ItemViewBinding viewGroupProfileNoLogged) {
        this.rootView = rootView;
        this.rvProfileList = rvProfileList;
        this.viewGroupProfileNoLogged = viewGroupProfileNoLogged;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
