package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_profile, built by ProfileFragmentBindingInflater: the profile list and the
 * group shown to a user who is not logged in, bound as an ItemViewBinding. The fragment reads the
 * group's buttons by name (viewGroupProfileNoLogged), the presenter shows or hides it as the login
 * banner (loginBanner.container) and scrolls the list as recyclerView.
 */
public final class FragmentProfileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvProfileList;
    public final RecyclerView recyclerView;
    public final NoLoggedGroup viewGroupProfileNoLogged;
    public final ItemViewBinding loginBanner;

    public FragmentProfileBinding(LinearLayout rootView, RecyclerView rvProfileList,
            ItemViewBinding viewGroupProfileNoLogged) {
        this.rootView = rootView;
        this.rvProfileList = rvProfileList;
        this.recyclerView = rvProfileList;
        this.viewGroupProfileNoLogged = new NoLoggedGroup(viewGroupProfileNoLogged);
        this.loginBanner = viewGroupProfileNoLogged;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The buttons of the group for a user who is not logged in, by their ids. */
    public static final class NoLoggedGroup {
        public final ItemViewBinding binding;
        public final RelativeLayout btnHelp;
        public final RelativeLayout btnInformation;
        public final RelativeLayout btnLanguage;
        public final AppCompatButton btnLogin;

        NoLoggedGroup(ItemViewBinding binding) {
            // ItemViewBinding's profile constructor: (scroll view, help, information, language, login, content).
            this.binding = binding;
            this.btnHelp = (RelativeLayout) binding.priceLayout;
            this.btnInformation = (RelativeLayout) binding.secondaryView;
            this.btnLanguage = (RelativeLayout) binding.extraView;
            this.btnLogin = (AppCompatButton) binding.iconView;
        }
    }
}
