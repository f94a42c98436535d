package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.widgets.input.SearchView;

/**
 * Binding of fragment_autocompleted_address_list, built by AutocompletedAddressListBindingInflater
 * from its own lookups. It extends the bindings that the list's presenter and actions cast it to;
 * their fields are bound from the same root.
 */
public final class ClearableFieldBinding extends bindings.AutocompletedAddressListBinding {
    public final ContainerSwitchBinding locateMe;
    public final RecyclerView recyclerView;
    /** The search field's text box. */
    public final EditText editText;

    public ClearableFieldBinding(LinearLayout rootView, ContainerSwitchBinding locateMe, RecyclerView recyclerView,
            LinearLayout rootLayout, SearchView searchView) {
        super(binding.AutocompletedAddressListBinding.bind(rootView));
        this.locateMe = locateMe;
        this.recyclerView = recyclerView;
        this.editText = rootLayout.findViewById(R.id.etSearch);
    }
}
