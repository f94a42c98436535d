/*
 * Holds two no-argument actions for a BaseFragment, chosen by mode. Mode 0 starts the intent
 * returned by f_2.p with fixed flags. It then launches a coroutine on the main dispatcher that
 * carries the context and a ShoppingCartActivity intent. Any other mode returns a new
 * LoadingDialog for the fragment's activity, or null when there is none.
 */
package es.bridavia.tienda.common.view.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m0_2;

import es.bridavia.tienda.common.view.widgets.loading.LoadingDialog;
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BaseFragmentAction implements Function0 {
    public final int mode;
    public final BaseFragment fragment;
    public BaseFragmentAction(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Context context = fragment.getContext();
                // With no context, nothing is started, but Unit is still returned.
                if (context != null) {
                    Intent intent = com.android.volley.toolbox.f_2.p(context, null, false, 14);
                    // setFlags replaces every flag the intent already had with this fixed value.
                    intent.setFlags(268533760);
                    context.startActivity(intent);
                    Intent cartIntent = new Intent(context, ShoppingCartActivity.class);
                    // The cart intent is not started here; it is only handed to the coroutine
                    // block. Each call creates a new main-dispatcher scope that is not kept
                    // anywhere.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BaseFragment$showHomeScreenAndOpenCart$1$1(context, cartIntent, null));
                }
                return Unit.INSTANCE;
            default:
                LoadingDialog loadingDialog = null;
                m0_2 fragmentActivity = fragment.getActivity();
                if (fragmentActivity != null) {
                    loadingDialog = new LoadingDialog(fragmentActivity);
                }
                // Callers get either a new LoadingDialog or null, so they must check the result.
                return loadingDialog;
        }
    }


}
