/*
 * Hosts the Catalan FAQ screen. A presenter is built lazily on first access through
 * CatalanFaqPresenterFactory. setupContent hands it to BaseActivity's showFragment under the
 * presenter's tag. Back presses go to the presenter, which gets a callback that runs the
 * activity's default back handling. Companion.createIntent builds the intent that opens this
 * activity.
 */
package es.bridavia.tienda.modules.help;

import android.content.Context;
import android.content.Intent;

import app.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CatalanFaqActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Filled on the first getPresenter call; later calls return the same presenter.
     */
    private final Lazy<CatalanFaqPresenter> presenter$delegate = LazyKt.lazy(CatalanFaqPresenterFactory.INSTANCE);

    @Override
    public void onBackPressed() {
        // The fragment decides when the default back handling runs.
        final class BackPressedAction extends Lambda implements Function0 {
            BackPressedAction() {
                super(0);
            }

            public final void invokeTyped() {
                CatalanFaqActivity.super.onBackPressed();
            }

            @Override
            public Object invoke() {
                invokeTyped();
                return Unit.INSTANCE;
            }
        }

        // Default back handling runs only if the presenter invokes the action; otherwise the press
        // is consumed here.
        getPresenter().handleBackPressed(new BackPressedAction());
    }

    @Override
    public void setupContent() {
        CatalanFaqPresenter presenter = getPresenter();
        BaseActivity.showFragment$default(this, presenter, CatalanFaqPresenter.Companion.getTag(), 0, 4, null);
    }

    private final CatalanFaqPresenter getPresenter() {
        return (CatalanFaqPresenter) this.presenter$delegate.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds an explicit intent with no extras; a null context is rejected before the intent
         * is built.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, CatalanFaqActivity.class);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
