package es.bridavia.tienda.modules.help;

import android.content.Context;
import android.content.Intent;

import es.bridavia.tienda.common.view.activity.BaseActivity;

import j.f0.d.m_2;
import j.f0.d.n;
import j.h_2;
import j.i_2;
import j.z;

/**
 * Hosts the Catalan FAQ screen. The presenter comes from presenter$delegate, built with
 * CatalanFaqPresenterFactory, and is shown as this activity's fragment.
 */
public final class CatalanFaqActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    private final h_2<CatalanFaqPresenter> presenter$delegate = i_2.a(CatalanFaqPresenterFactory.INSTANCE);

    @Override
    public void onBackPressed() {
        // The fragment decides when the default back handling runs.
        final class BackPressedAction extends n implements j.f0.c.a {
            BackPressedAction() {
                super(0);
            }

            public final void invokeTyped() {
                // This calls the superclass handler directly, because calling onBackPressed() here
                // would re-enter this override and loop.
                CatalanFaqActivity.super.onBackPressed();
            }

            @Override
            public Object invoke() {
                invokeTyped();
                return z.a;
            }
        }

        getPresenter().handleBackPressed(new BackPressedAction());
    }

    @Override
    public void setupContent() {
        CatalanFaqPresenter presenter = getPresenter();
        // Shows the presenter itself as the fragment, under the presenter's tag.
        BaseActivity.showFragment$default(this, presenter, CatalanFaqPresenter.Companion.getTag(), 0, 4, null);
    }

    private final CatalanFaqPresenter getPresenter() {
        return (CatalanFaqPresenter) this.presenter$delegate.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context) {
            m_2.g(context, "context");
            return new Intent(context, CatalanFaqActivity.class);
        }

        /**
         * The parameter is ignored. The static Companion field calls this with null.
         */
        public Companion(j.f0.d.h_2 marker) {
            this();
        }
    }
}
