/*
 * Activity-result callback for AutocompletedAddressListFragment. Mode 0 rechecks the location
 * permission only when the result code is -1 (Activity.RESULT_OK). Mode 1 and every other mode
 * share the same logic. On RESULT_OK, the returned Intent becomes the host activity's own result
 * and the activity finishes. On RESULT_CANCELED (0), the Intent goes to onStreetResult. Any other
 * code is ignored.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class AutocompletedAddressResultCallback implements ActivityResultCallback {
    public final int mode;
    public final AutocompletedAddressListFragment fragment;

    public AutocompletedAddressResultCallback(AutocompletedAddressListFragment autocompletedAddressListFragment, int mode) {
        this.mode = mode;
        this.fragment = autocompletedAddressListFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int mode = this.mode;
        AutocompletedAddressListFragment autocompletedAddressListFragment = this.fragment;
        // The result is cast without a check, so registering this callback on a contract that
        // delivers something other than ActivityResult throws here.
        ActivityResult activityResult = (ActivityResult) obj;
        switch (mode) {
            case 0:
                if (activityResult.getResultCode() == -1) {
                    autocompletedAddressListFragment.checkLocationPermission();
                }
                return;
            case 1:
                int i12 = activityResult.getResultCode();
                Intent intent = activityResult.getData();
                if (i12 != -1) {
                    // A canceled result still reaches the fragment, and onStreetResult receives
                    // the Intent even though getData may return null.
                    if (i12 == 0) {
                        autocompletedAddressListFragment.onStreetResult(intent);
                    }
                } else {
                    // Pass the accepted address back and close the screen.
                    Activity activity = autocompletedAddressListFragment.getActivity();
                    // Each getActivity call is null-checked, so when the fragment has no activity
                    // neither setResult nor finish runs.
                    if (activity != null) {
                        activity.setResult(-1, intent);
                    }
                    Activity activity2 = autocompletedAddressListFragment.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                }
                return;
            // Same logic as mode 1, reached by every mode other than 0 and 1.
            default:
                int i14 = activityResult.getResultCode();
                Intent intent2 = activityResult.getData();
                if (i14 != -1) {
                    if (i14 == 0) {
                        autocompletedAddressListFragment.onStreetResult(intent2);
                    }
                } else {
                    Activity activity3 = autocompletedAddressListFragment.getActivity();
                    if (activity3 != null) {
                        activity3.setResult(-1, intent2);
                    }
                    Activity activity4 = autocompletedAddressListFragment.getActivity();
                    if (activity4 != null) {
                        activity4.finish();
                    }
                }
                return;
        }
    }
}
