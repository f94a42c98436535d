/*
 * A blocking loading dialog bound to a FragmentActivity, with its own coroutine scope for delayed
 * display. showDelayed launches a job in that scope and hands it a 300 ms delay and the dialog.
 * dismiss cancels that job before hiding the dialog. show and dismiss both do nothing while the
 * activity is finishing.
 */
package es.bridavia.tienda.common.view.widgets.loading;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import coroutines.DispatcherHolder;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;

import es.bridavia.tienda.R;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LoadingDialog extends Dialog {
    public final FragmentActivity activity;
    public Job job;
    public final CoroutineScope scope;

    public LoadingDialog(FragmentActivity activity) {
        super(activity, R.style.TransparentProgressDialog);
        this.activity = activity;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(DispatcherHolder.dispatcher);
        setContentView(R.layout.view_loading_blocking);
        // Back presses cannot cancel it, so it stays up until dismiss is called.
        setCancelable(false);
    }

    /** Shows the dialog unless the work ends first: a short delay, then show (LoadingHUD). */
    public static final void showDelayed(LoadingDialog dialog) {
        showDelayed$lambda$0(dialog);
    }

    public static final void showDelayed$lambda$0(LoadingDialog this$0) {
        Job launched;
        if (this$0.activity.isFinishing() || this$0.isShowing()) {
            return;
        }
        Job job = this$0.job;
        // A new job is launched only when none is active, so repeated calls during the delay do
        // not stack launches.
        if (job == null || !job.isActive()) {
            launched = BuildersKt.launch(this$0.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingHUD$showDelayed$1(300L, this$0, null));
            this$0.job = launched;
        }
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public void dismiss() {
        Job job = this.job;
        if (job != null) {
            // The pending job is cancelled before the showing check, so dismissing during the
            // delay cancels it even though nothing is on screen yet.
            job.cancel(null);
        }
        if (this.activity.isFinishing() || !isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override // android.app.Dialog
    public void show() {
        // Skipping when already showing makes a second show harmless, and skipping while finishing
        // avoids opening a window over a closing activity.
        if (this.activity.isFinishing() || isShowing()) {
            return;
        }
        super.show();
    }
}
