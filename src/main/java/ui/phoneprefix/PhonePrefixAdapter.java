/*
 * Backs a phone-prefix picker with a list of PhonePrefixItem. The collapsed view shows the chosen
 * item's prefix using view_selected_phone_country_prefix, and each dropdown row shows the item's
 * display name using view_dropdown_phone_country_prefix. Both paths reuse a given view and inflate
 * only when none is passed, and both look up tvPhonePrefix, so each layout needs a TextView with
 * that ID.
 */
package ui.phoneprefix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import es.bridavia.tienda.R;

import java.util.List;

import phone.prefix.PhonePrefixItem;

public final class PhonePrefixAdapter extends ArrayAdapter {

    /**
     * The same list reference passed to super; getCount, getItem and both view methods read it, so
     * it must hold only PhonePrefixItem.
     */
    public final List items;

    public final int selectedLayoutId;

    public final int dropdownLayoutId;

    public PhonePrefixAdapter(Context context, List list) {
        super(context, R.layout.view_selected_phone_country_prefix, list);
        this.items = list;
        this.selectedLayoutId = R.layout.view_selected_phone_country_prefix;
        this.dropdownLayoutId = R.layout.view_dropdown_phone_country_prefix;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(this.dropdownLayoutId, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tvPhonePrefix)).setText(((PhonePrefixItem) this.items.get(i)).getDisplayName());
        return view;
    }

    @Override
    public final Object getItem(int i) {
        return (PhonePrefixItem) this.items.get(i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused as is, so the text must be set on every call, as the next step
        // does.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(this.selectedLayoutId, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tvPhonePrefix)).setText(((PhonePrefixItem) this.items.get(i)).getPrefix());
        return view;
    }
}
