/*
 * Dexter single-permission listener that opens the chat from the customer-support action list.
 * Whether the permission is granted or denied, it tracks a ScreenActionEvent through the
 * SupportPresenter's analytics tracker, starts the intent ChatIntents builds for the stored chat
 * type, and dismisses the fragment. The two result paths differ only in the argument given to
 * ScreenActionEvent. When a rationale is due, it continues the request without showing one.
 */
package app.chat.ui;

import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import chat.ChatIntents;

import analytics.events.ScreenActionEvent;

import es.bridavia.tienda.modules.customersupport.SupportPresenter;
import es.bridavia.tienda.modules.customersupport.fragment.CustomerSupportActionListFragment;

public final class ChatPermissionListener implements PermissionListener {
    public final CustomerSupportActionListFragment fragment;
    /**
     * Boxed and possibly null; passed unchanged to ChatIntents.createIntent, with null as the
     * third argument.
     */
    public final Integer chatType;

    public ChatPermissionListener(CustomerSupportActionListFragment customerSupportActionListFragment, Integer num) {
        this.fragment = customerSupportActionListFragment;
        this.chatType = num;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        CustomerSupportActionListFragment fragment = this.fragment;
        ((SupportPresenter) fragment.getPresenter()).analytics.tracker.track(new ScreenActionEvent(1));
        FragmentActivity activity = fragment.requireActivity();
        fragment.startActivity(ChatIntents.createIntent(activity, chatType, null));
        // The state-loss variant lets the dismissal go ahead even after the fragment's state has
        // been saved.
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        CustomerSupportActionListFragment fragment = this.fragment;
        ((SupportPresenter) fragment.getPresenter()).analytics.tracker.track(new ScreenActionEvent(0));
        FragmentActivity activity = fragment.requireActivity();
        fragment.startActivity(ChatIntents.createIntent(activity, chatType, null));
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // A null token is skipped.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }
}
