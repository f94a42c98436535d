package productdetail.gallery;

import android.view.View;

import address.AddressListView;
import address.AutocompletedAddressListPresenter;

/**
 * Kind 0 reports a click on a gallery image to its view holder; any other kind selects an address
 * in an address list.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    @Override
    public final void onClick(View view) {
        // For kind 0, target must be a ProductImageViewHolder; for any other kind it must be an
        // AddressListView. Otherwise the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                ((ProductImageViewHolder) target).onImageClick.invoke(position);
                return;
            }
            default: {
                AddressListView listView = (AddressListView) target;
                AutocompletedAddressListPresenter presenter = listView.presenter;
                int selected = listView.selectedIndex;
                // Clicking the address that is already selected skips select, but the dialog is
                // dismissed either way.
                if (position != selected) {
                    AutocompletedAddressListPresenter.select(presenter, listView.addresses[position]);
                }
                presenter.dialog.dismiss();
                return;
            }
        }
    }

    /**
     * The arguments come as position, kind, target, which is not the order of the fields.
     */
    public ImageClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}
