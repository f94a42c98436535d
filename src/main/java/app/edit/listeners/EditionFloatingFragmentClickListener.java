/*
 * Click listener that asks the fragment's presenter to show payment settings. All three branches
 * of the action switch make the same call, so the action code has no effect on the outcome.
 */
package app.edit.listeners;

import android.view.View;

import es.bridavia.tienda.modules.edit.EditionFloatingPresenter;
import es.bridavia.tienda.modules.edit.fragment.EditionFloatingFragment;

public final class EditionFloatingFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final EditionFloatingFragment fragment;

    /**
     * Keeps the fragment rather than its presenter, so each click fetches whatever presenter the
     * fragment holds at that moment.
     */
    public EditionFloatingFragmentClickListener(EditionFloatingFragment editionFloatingFragment, int i) {
        this.action = i;
        this.fragment = editionFloatingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        EditionFloatingFragment editionFloatingFragment = this.fragment;
        // Codes 0 and 1 and every other value all reach showPaymentSettings.
        switch (i) {
            case 0:
                ((EditionFloatingPresenter) editionFloatingFragment.getPresenter()).showPaymentSettings();
                return;
            case 1:
                ((EditionFloatingPresenter) editionFloatingFragment.getPresenter()).showPaymentSettings();
                return;
            default:
                ((EditionFloatingPresenter) editionFloatingFragment.getPresenter()).showPaymentSettings();
                return;
        }
    }
}
