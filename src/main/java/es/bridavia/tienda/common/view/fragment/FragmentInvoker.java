/*
 * A Kotlin one-argument callback whose action is picked by kind at construction and applied to the
 * held fragment. Kind 0 calls onResultReceived on a PaymentAuthFragment's presenter and then
 * tracks AnalyticsEvent(11). Kind 1 only tracks AnalyticsEvent(10). Every other kind takes the
 * argument as a String and sends it back to the host activity. Each branch returns Unit.
 */
package es.bridavia.tienda.common.view.fragment;

import analytics2.AnalyticsEvent;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import es.bridavia.tienda.common.base.ScreenPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentInvoker implements Function1 {
    public final int kind;
    public final Fragment fragment;

    public FragmentInvoker(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Fragment fragment = this.fragment;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // The fragment is cast inside each branch, so kind must match the fragment type given to
        // the constructor or the cast throws ClassCastException.
        switch (i) {
            case 0:
                PresenterFragment paymentAuthFragment = (PaymentAuthFragment) fragment;
                ((ScreenPresenter) paymentAuthFragment.getPresenter()).onResultReceived();
                ((ScreenPresenter) paymentAuthFragment.getPresenter()).dependencies.analytics.track(new AnalyticsEvent(11));
                return unit;
            case 1:
                PresenterFragment paymentAuthFragment2 = (PaymentAuthFragment) fragment;
                ((ScreenPresenter) paymentAuthFragment2.getPresenter()).dependencies.analytics.track(new AnalyticsEvent(10));
                return unit;
            default:
                SaveTextFragment saveTextFragment = (SaveTextFragment) fragment;
                String it = (String) obj;
                Intent intent = new Intent();
                intent.putExtra("text", it);
                Activity activity = saveTextFragment.getActivity();
                if (activity != null) {
                    // -1 is Activity.RESULT_OK and the string travels under the "text" extra. Both
                    // this result and finish are skipped while getActivity returns null.
                    activity.setResult(-1, intent);
                }
                Activity activity2 = saveTextFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return unit;
        }
    }
}
