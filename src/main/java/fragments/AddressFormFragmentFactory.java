/*
 * Builds one of three address form fragments when invoked, chosen by type. Each gets the same
 * arguments: the suggested address under "address" and the flow id under "flow_id". As a
 * Function0, the factory keeps its inputs in final fields and builds nothing until invoke is
 * called. Each call returns a new fragment instance.
 */
package fragments;

import bundles.BundleBuilder;

import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.modules.address.activity.LocationAddressFormActivity;
import es.bridavia.tienda.modules.address.activity.ManuallyAddressFormActivity;
import es.bridavia.tienda.modules.address.activity.SuggestedAddressFormActivity;
import es.bridavia.tienda.modules.address.fragment.AddressFormFragment2;
import es.bridavia.tienda.modules.address.fragment.SuggestedAddressFragment;
import es.bridavia.tienda.modules.address.fragment.SuggestedAddressFragment2;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class AddressFormFragmentFactory implements Function0 {
    public final int type;
    public final SuggestedAddress address;
    public final String flowId;

    public AddressFormFragmentFactory(SuggestedAddress address, String flowId, int type) {
        this.type = type;
        this.address = address;
        this.flowId = flowId;
    }

    public final Object invoke() {
        int type = this.type;
        String flowId = this.flowId;
        SuggestedAddress suggestedAddress = this.address;
        // type 0 gives AddressFormFragment2 and type 1 gives SuggestedAddressFragment. Every other
        // value, such as 2 or -1, falls through to SuggestedAddressFragment2.
        switch (type) {
            case 0:
                int locationFlags = LocationAddressFormActivity.DEFAULT_FLAGS;
                AddressFormFragment2 manuallyAddressFormFragment = new AddressFormFragment2();
                // The keys are identical in all three branches, so the chosen fragment finds the
                // address and flow id under the same names whatever the type was.
                manuallyAddressFormFragment.setArguments(BundleBuilder.bundleOf(new Pair<>("address", suggestedAddress), new Pair<>("flow_id", flowId)));
                return manuallyAddressFormFragment;
            case 1:
                int manualFlags = ManuallyAddressFormActivity.DEFAULT_FLAGS;
                SuggestedAddressFragment addressFormFragment = new SuggestedAddressFragment();
                addressFormFragment.setArguments(BundleBuilder.bundleOf(new Pair<>("address", suggestedAddress), new Pair<>("flow_id", flowId)));
                return addressFormFragment;
            default:
                int suggestedFlags = SuggestedAddressFormActivity.DEFAULT_FLAGS;
                SuggestedAddressFragment2 simplifiedAddressFormFragment = new SuggestedAddressFragment2();
                simplifiedAddressFormFragment.setArguments(BundleBuilder.bundleOf(new Pair<>("address", suggestedAddress), new Pair<>("flow_id", flowId)));
                return simplifiedAddressFormFragment;
        }
    }
}
