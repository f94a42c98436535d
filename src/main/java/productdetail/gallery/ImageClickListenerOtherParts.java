package productdetail.gallery;

// The address-list selection that ImageClickListener's default kind held: a version of the address picker whose
// classes (address.AddressListView, address.AutocompletedAddressListPresenter) the code does not have. Nothing builds
// an ImageClickListener of another kind than 0 (the gallery image tap). Moved here verbatim; left out of the build
// (pom.xml, "left out on purpose").

// from ImageClickListener.java, imports:
import address.AddressListView;
import address.AutocompletedAddressListPresenter;

// from ImageClickListener.java, the default kind's branch:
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
