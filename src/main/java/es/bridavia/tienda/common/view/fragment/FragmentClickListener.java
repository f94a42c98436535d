/*
 * Click listener for fragment views, with mode choosing both the fragment type and the action.
 * Modes 0 and 1 hide the reload view and rerun the presenter's reload action, mode 0 for a
 * BaseMvpFragment and mode 1 for a BaseFragment. Any other mode runs the close callback of a
 * SaveTextFragment.
 */
package es.bridavia.tienda.common.view.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;

public final class FragmentClickListener implements View.OnClickListener {

    public final int mode;
    public final Fragment fragment;
    public FragmentClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BasePresenter presenter;
        Fragment presenterView;
        int mode = this.mode;
        // Each mode casts the fragment to a different type, so the mode passed to the constructor
        // must match the fragment's class.
        switch (mode) {
            case 0:
                presenter = ((BaseMvpFragment) fragment).getPresenter();
                presenterView = presenter.view;
                if (presenterView != null) {
                    ((BaseView) presenterView).hideReloadView();
                }
                // The reload view is hidden before reload starts. Reload runs even when the
                // presenter has no view.
                presenter.getOnReload().invoke();
                break;
            case 1:
                presenter = ((BaseFragment) fragment).getPresenter();
                presenterView = presenter.view;
                if (presenterView != null) {
                    ((BaseView) presenterView).hideReloadView();
                }
                presenter.getOnReload().invoke();
                break;
            // Here the fragment must be a SaveTextFragment, or the cast throws ClassCastException.
            default:
                ((SaveTextFragment) fragment).onCloseClick.invoke();
                break;
        }
    }
}
