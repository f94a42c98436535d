/*
 * Routes an activity result to one of five address fragments, chosen by the integer type given at
 * construction. Each branch casts the stored fragment to the class its type expects, so a
 * mismatched pair fails with ClassCastException on the first result. Branches 1 and 2 and the
 * default branch act only when the result code is -1. Branches 0 and 3 instead pass the whole
 * result to a static handler on the fragment class.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.addresses.AddressListPresenter;

public final class ActivityResultDispatcher implements ActivityResultCallback {
    public final int type;

    public final Fragment fragment;

    public ActivityResultDispatcher(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // A result code of -1 is Activity.RESULT_OK
    @java.lang.Override
    public final void onActivityResult(Object obj) {
        // Any type outside 0 to 3 takes the default LocationMapFragment branch.
        switch (this.type) {
            case 0:
                AddressConfirmationFragment.onAddressResult((AddressConfirmationFragment) this.fragment, (ActivityResult) obj);
                break;
            case 1: {
                BaseMvpFragment listFragment = (AddressListFragment) this.fragment;
                // The list is reloaded through the presenter only on success; a cancelled result
                // leaves it as it is.
                if (((ActivityResult) obj).getResultCode() == -1) {
                    ((AddressListPresenter) listFragment.getPresenter()).refreshAddresses();
                }
                break;
            }
            case 2: {
                AddressMapFragment mapFragment = (AddressMapFragment) this.fragment;
                if (((ActivityResult) obj).getResultCode() == -1) {
                    mapFragment.onGpsEnabled();
                }
                break;
            }
            case 3:
                AddressPickerFragment.onAddressResult((AddressPickerFragment) this.fragment, (ActivityResult) obj);
                break;
            default: {
                Fragment locationFragment = (LocationMapFragment) this.fragment;
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == -1) {
                    // On success the returned data intent is passed on as the host activity's own
                    // OK result, and then that activity finishes.
                    Intent data = result.getData();
                    // getActivity is read separately for setResult and for finish, and each read
                    // is null-checked. A fragment that is no longer attached returns null, and the
                    // step is then skipped.
                    Activity activity = locationFragment.getActivity();
                    if (activity != null) {
                        activity.setResult(-1, data);
                    }
                    Activity finishingActivity = locationFragment.getActivity();
                    if (finishingActivity != null) {
                        finishingActivity.finish();
                    }
                }
                break;
            }
        }
    }
}
