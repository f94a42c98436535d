/*
 * Function0 callback with five branches, each acting on one AutocompletedAddressListFragment. Mode
 * 0 builds the list adapter. Its RendererRegistry maps suggestion rows and the full-width row to
 * renderers whose click handlers point back at the fragment's onAutocompletedAddressClicked and
 * onManualAddressClicked. Mode 2 and the default branch swap visibility between the loading view
 * and the suggestion list. Mode 1 forwards a back press, and mode 3 tracks a FlowEvent and then
 * opens ManuallyAddressFormActivity through the fragment's result launcher.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import adapter.ItemAdapter;

import analytics.events.FlowEvent;

import binding.AutocompletedAddressListBinding;

import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.modules.address.activity.ManuallyAddressFormActivity;
import es.bridavia.tienda.modules.address.renderers.AddressEnterManuallyRenderer;
import es.bridavia.tienda.modules.address.renderers.AutocompletedAddressRenderer;
import es.bridavia.tienda.modules.addresses.AutocompletedAddressListPresenter;
import es.bridavia.tienda.modules.addresses.AutocompletedAddressListView;

import renderables.SuggestionRenderable;
import fullwidth.FullWidthRenderable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rendering.RendererRegistry;

public final class AutocompletedAddressListAction implements Function0 {
    public final int mode;
    public final AutocompletedAddressListFragment fragment;

    public AutocompletedAddressListAction(AutocompletedAddressListFragment autocompletedAddressListFragment, int mode) {
        this.mode = mode;
        this.fragment = autocompletedAddressListFragment;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        AutocompletedAddressListFragment autocompletedAddressListFragment = this.fragment;
        switch (mode) {
            case 0:
                RendererRegistry rendererRegistry = new RendererRegistry(14);
                // The name and JVM signature strings describe the target method, so keep them in
                // step if onAutocompletedAddressClicked is renamed or its (AutocompletedAddress,
                // int) parameters change.
                rendererRegistry.register(SuggestionRenderable.class, new AutocompletedAddressRenderer(new AutocompletedAddressListFragment$rvAdapter$2$rendererBuilder$1(2, autocompletedAddressListFragment, AutocompletedAddressListFragment.class, "onAutocompletedAddressClicked", "onAutocompletedAddressClicked(Les/bridavia/tienda/model/places/AutocompletedAddress;I)V", 0)));
                rendererRegistry.register(FullWidthRenderable.class, new AddressEnterManuallyRenderer(new AutocompletedAddressListFragment$rvAdapter$2$rendererBuilder$2(0, autocompletedAddressListFragment, AutocompletedAddressListFragment.class, "onManualAddressClicked", "onManualAddressClicked()V", 0)));
                // Only this branch returns something other than Unit, so a caller may treat the
                // result as an ItemAdapter only for mode 0.
                return new ItemAdapter(rendererRegistry);
            case 1:
                autocompletedAddressListFragment.onBackPressed();
                return unit;
            // setVisibility(0) is View.VISIBLE and 8 is View.GONE, so the loader appears and the
            // list leaves the layout entirely.
            case 2:
                ((AutocompletedAddressListBinding) autocompletedAddressListFragment.getBinding()).loadingView.setVisibility(0);
                ((LinearLayout) ((AutocompletedAddressListBinding) autocompletedAddressListFragment.getBinding()).suggestions.list).setVisibility(8);
                return unit;
            case 3:
                AutocompletedAddressListPresenter autocompletedAddressListPresenter = (AutocompletedAddressListPresenter) autocompletedAddressListFragment.getPresenter();
                // The current search text and the flow id go into the FlowEvent, so the event
                // records what was typed when manual entry was chosen.
                String text = ((AutocompletedAddressListBinding) autocompletedAddressListFragment.getBinding()).searchInput.getText();
                String str = autocompletedAddressListPresenter.getFlowId();
                autocompletedAddressListPresenter.dependencies.analytics.track(new FlowEvent(text, str, 0));
                AutocompletedAddressListView autocompletedAddressListView = (AutocompletedAddressListView) autocompletedAddressListPresenter.view;
                if (autocompletedAddressListView != null) {
                    AutocompletedAddressListFragment autocompletedAddressListFragment2 = (AutocompletedAddressListFragment) autocompletedAddressListView;
                    // The SuggestedAddress is sent as the "address" extra together with "flow_id",
                    // so the form receives both.
                    SuggestedAddress suggestedAddress = new SuggestedAddress(1023);
                    FragmentActivity activity = autocompletedAddressListFragment2.getActivity();
                    // When getActivity returns null, nothing is launched, although the FlowEvent
                    // has already been tracked.
                    if (activity != null) {
                        int flags = ManuallyAddressFormActivity.DEFAULT_FLAGS;
                        Intent intent = new Intent(activity, ManuallyAddressFormActivity.class);
                        intent.putExtra("address", suggestedAddress);
                        intent.putExtra("flow_id", str);
                        // Any result comes back through the fragment's addressResultLauncher
                        // callback, not through this method.
                        autocompletedAddressListFragment2.getAddressResultLauncher().launch(intent, null);
                    }
                }
                return unit;
            // This is the inverse of mode 2: the list becomes VISIBLE and the loader GONE. Every
            // mode outside 0 to 3 lands here.
            default:
                ((LinearLayout) ((AutocompletedAddressListBinding) autocompletedAddressListFragment.getBinding()).suggestions.list).setVisibility(0);
                ((AutocompletedAddressListBinding) autocompletedAddressListFragment.getBinding()).loadingView.setVisibility(8);
                return unit;
        }
    }
}
