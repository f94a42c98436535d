/*
 * Single-argument callback for a BaseFragment that runs a presenter action chosen by mode and
 * ignores its argument. Mode 0 tracks a ScreenActionEvent and asks the view to check for an app
 * update. Mode 1 asks the view to navigate home. Any other mode subscribes the view to the
 * blocker.
 */
package es.bridavia.tienda.common.view.fragment;

import androidx.fragment.app.Fragment;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import analytics.events.ScreenActionEvent;

public final class BaseFragmentBundleHandler implements Function1 {
    public final int mode;
    public final BaseFragment fragment;
    public BaseFragmentBundleHandler(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                BasePresenter presenter = fragment.getPresenter();
                // The event is tracked even when the presenter has no view.
                presenter.analyticsHelper.tracker.track(new ScreenActionEvent(2));
                Fragment view = presenter.view;
                // The presenter's view may be null. Each branch then skips the view call but still
                // returns Unit.
                if (view != null) {
                    ((BaseView) view).checkForAppUpdate();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Fragment view = fragment.getPresenter().view;
                if (view != null) {
                    ((BaseView) view).navigateToHome();
                }
                return Unit.INSTANCE;
            }
            default: {
                Fragment view = fragment.getPresenter().view;
                if (view != null) {
                    ((BaseView) view).subscribeToBlocker();
                }
                return Unit.INSTANCE;
            }
        }
    }


}
