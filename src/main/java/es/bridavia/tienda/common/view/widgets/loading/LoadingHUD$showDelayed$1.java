package es.bridavia.tienda.common.view.widgets.loading;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body that LoadingDialog launches for its delayed show: waits the delay, then shows
 * the dialog (LoadingHUD.showDelayed).
 */
public final class LoadingHUD$showDelayed$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final long delay;
    public final LoadingDialog dialog;

    public LoadingHUD$showDelayed$1(long delay, LoadingDialog dialog, Continuation<? super LoadingHUD$showDelayed$1> completion) {
        this.delay = delay;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return LoadingHUDShowDelayedKt.showDelayed(dialog, delay, continuation);
    }
}
