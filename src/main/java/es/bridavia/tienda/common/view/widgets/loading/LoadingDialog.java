package es.bridavia.tienda.common.view.widgets.loading;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import coroutines.DispatcherHolder;
import coroutines.RecaptchaScope;

import dispatchers.DefaultDispatcher;

import es.bridavia.tienda.R;

import kotlinx.coroutines.g0;
import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.l1_2;
import kotlinx.coroutines.s0;

/**
 * Blocking progress dialog tied to one activity. show() and dismiss() do nothing while that
 * activity is finishing.
 */
public final class LoadingDialog extends Dialog {
    public final FragmentActivity activity;
    public l1_2 job;
    public final RecaptchaScope scope;

    public LoadingDialog(FragmentActivity activity) {
        super(activity, R.style.TransparentProgressDialog);
        this.activity = activity;
        DefaultDispatcher defaultDispatcher = s0.a;
        this.scope = g0.a(DispatcherHolder.dispatcher);
        setContentView(R.layout.view_loading_blocking);
        // Back presses and outside taps cannot close it; it closes only through dismiss().
        setCancelable(false);
    }

    public static final void showDelayed$lambda$0(LoadingDialog this$0) {
        l1_2 launched;
        if (this$0.activity.isFinishing() || this$0.isShowing()) {
            return;
        }
        l1_2 job = this$0.job;
        // At most one pending job at a time. A job that is still active is kept rather than
        // replaced.
        if (job == null || !job.isActive()) {
            launched = h0_2.r(this$0.scope, null, null, new LoadingHUD$showDelayed$1(300L, this$0, null), 3);
            this$0.job = launched;
        }
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public void dismiss() {
        l1_2 job = this.job;
        if (job != null) {
            // The job is handled before the showing check, so this still runs when the dialog
            // never appeared.
            job.g(null);
        }
        if (this.activity.isFinishing() || !isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override // android.app.Dialog
    public void show() {
        if (this.activity.isFinishing() || isShowing()) {
            return;
        }
        super.show();
    }
}
