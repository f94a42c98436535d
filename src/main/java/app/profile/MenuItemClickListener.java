/*
 * Handles menu item taps for two screens that share this listener class. Mode 0 submits the phone
 * number from AddPhoneFragment's phone input, and any other value asks OrderTicketFragment's
 * presenter to download the ticket.
 */
package app.profile;

import android.view.MenuItem;

import app.ui.binding.FragmentAddPhoneBinding;

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.order.OrderTicketPresenter;
import es.bridavia.tienda.modules.order.fragment.OrderTicketFragment;
import es.bridavia.tienda.modules.profile.AddPhonePresenter;
import es.bridavia.tienda.modules.profile.fragment.AddPhoneFragment;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    public final int mode;

    /**
     * Held as BaseMvpFragment and cast on each tap to the type its mode expects, so building the
     * listener with a mismatched fragment and mode throws ClassCastException on the first tap.
     */
    public final BaseMvpFragment fragment;

    public MenuItemClickListener(BaseMvpFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            case 0:
                AddPhoneFragment addPhoneFragment = (AddPhoneFragment) this.fragment;
                AddPhonePresenter addPhonePresenter = (AddPhonePresenter) addPhoneFragment.getMvpPresenter();
                addPhonePresenter.submitPhone(String.valueOf(((FragmentAddPhoneBinding) addPhoneFragment.binding).phoneInput.getText()));
                // Returning true marks the menu click as consumed in both branches.
                return true;
            default:
                OrderTicketFragment orderTicketFragment = (OrderTicketFragment) this.fragment;
                ((OrderTicketPresenter) orderTicketFragment.getMvpPresenter()).onDownloadTicketClicked();
                return true;
        }
    }
}
