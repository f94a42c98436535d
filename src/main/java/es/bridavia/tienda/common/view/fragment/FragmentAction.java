/*
 * Three no-argument fragment actions chosen by mode, each casting the held Fragment to the type it
 * needs. Mode 0 starts the intent from f_2.p with fixed flags, then launches a main-dispatcher
 * coroutine that carries a ShoppingCartActivity intent. Mode 1 returns a new LoadingDialog for the
 * activity, or null. Any other mode finishes the fragment's activity.
 */
package es.bridavia.tienda.common.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import es.bridavia.tienda.common.view.widgets.loading.LoadingDialog;
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FragmentAction implements Function0 {

    public final int mode;
    public final Fragment fragment;
    public FragmentAction(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // Modes 0 and 2 return Unit. Mode 1 returns the dialog or null instead.
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // Modes 0 and 1 require a BaseMvpFragment and the last mode requires a
                // SaveTextFragment. A mode that doesn't match the fragment's type throws
                // ClassCastException.
                Context context = ((BaseMvpFragment) fragment).getContext();
                if (context != null) {
                    Intent intent = com.android.volley.toolbox.f_2.p(context, null, false, 14);
                    // setFlags overwrites any flags already on the intent with this fixed value.
                    intent.setFlags(268533760);
                    context.startActivity(intent);
                    Intent cartIntent = new Intent(context, ShoppingCartActivity.class);
                    // Each call creates a new main-dispatcher scope. The cart intent reaches the
                    // coroutine block without being started here.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AssistedBaseFragment$showHomeScreenAndOpenCart$1$1(context, cartIntent, null));
                }
                return unit;
            case 1:
                LoadingDialog loadingDialog = null;
                FragmentActivity fragmentActivity = ((BaseMvpFragment) fragment).getActivity();
                if (fragmentActivity != null) {
                    loadingDialog = new LoadingDialog(fragmentActivity);
                }
                return loadingDialog;
            default:
                // A fragment that is not attached has no activity, so nothing is finished.
                Activity activity = ((SaveTextFragment) fragment).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return unit;
        }
    }

}
