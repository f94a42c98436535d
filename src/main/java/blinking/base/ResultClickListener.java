/*
 * Maps a button press to an activity result and finishes the host activity. action chooses the
 * mapping: with action 0, a presenter whose confirmOnPrimary is true yields RESULT_OK (-1) and
 * false yields RESULT_CANCELED (0); every other action swaps these. The activity is reached
 * through the presenter's view, cast back to the fragment, so a presenter with no view leaves the
 * activity untouched.
 */
package blinking.base;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import es.bridavia.tienda.modules.blinking.fragment.BlinkingProductsFragment;

import io.sentry.util.k_2;

/**
 * Finishes the host activity with a result that depends on which button was pressed
 * and on the presenter's state.
 */
public final class ResultClickListener implements View.OnClickListener {
    /**
     * 0 selects the first mapping; every other value falls into the default branch, which uses the
     * opposite one.
     */
    public final int action;
    /**
     * Only used to reach its presenter; the activity itself comes from the presenter's view.
     */
    public final BlinkingProductsFragment hostFragment;

    public ResultClickListener(BlinkingProductsFragment blinkingProductsFragment, int i) {
        this.action = i;
        this.hostFragment = blinkingProductsFragment;
    }

    @Override
    public final void onClick(View view) {
        BlinkingProductsFragment blinkingProductsFragment = this.hostFragment;
        switch (this.action) {
            case 0:
                // confirmOnPrimary is read at click time, so presenter changes after construction
                // change the result.
                mc.BlinkingProductsPresenter state = (mc.BlinkingProductsPresenter) blinkingProductsFragment.getPresenter();
                if (state.confirmOnPrimary) {
                    mc.BlinkingProductsView view2 = (mc.BlinkingProductsView) state.view;
                    // With no view attached, nothing is set and nothing is finished.
                    if (view2 != null) {
                        Fragment fragment = (BlinkingProductsFragment) view2;
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            // -1 is Activity.RESULT_OK; it is set before finish so the caller
                            // receives it.
                            activity.setResult(-1);
                        }
                        // getActivity is read again and null-checked separately, so finish can
                        // still run if setResult was skipped.
                        Activity activity2 = fragment.getActivity();
                        if (activity2 != null) {
                            activity2.finish();
                            return;
                        }
                        return;
                    }
                    return;
                } else if (!state.confirmOnPrimary) {
                    mc.BlinkingProductsView view3 = (mc.BlinkingProductsView) state.view;
                    if (view3 != null) {
                        Fragment fragment2 = (BlinkingProductsFragment) view3;
                        Activity activity3 = fragment2.getActivity();
                        if (activity3 != null) {
                            // 0 is Activity.RESULT_CANCELED.
                            activity3.setResult(0);
                        }
                        Activity activity4 = fragment2.getActivity();
                        if (activity4 != null) {
                            activity4.finish();
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    k_2.b();
                    return;
                }
            default:
                // Example: action 1 with confirmOnPrimary true sets RESULT_CANCELED; with it
                // false, RESULT_OK.
                mc.BlinkingProductsPresenter state2 = (mc.BlinkingProductsPresenter) blinkingProductsFragment.getPresenter();
                if (state2.confirmOnPrimary) {
                    mc.BlinkingProductsView view4 = (mc.BlinkingProductsView) state2.view;
                    if (view4 != null) {
                        Fragment fragment3 = (BlinkingProductsFragment) view4;
                        Activity activity5 = fragment3.getActivity();
                        if (activity5 != null) {
                            // Here true maps to RESULT_CANCELED, the reverse of action 0.
                            activity5.setResult(0);
                        }
                        Activity activity6 = fragment3.getActivity();
                        if (activity6 != null) {
                            activity6.finish();
                            return;
                        }
                        return;
                    }
                    return;
                } else if (!state2.confirmOnPrimary) {
                    mc.BlinkingProductsView view5 = (mc.BlinkingProductsView) state2.view;
                    if (view5 != null) {
                        Fragment fragment4 = (BlinkingProductsFragment) view5;
                        Activity activity7 = fragment4.getActivity();
                        if (activity7 != null) {
                            // False maps to RESULT_OK here, again reversed from action 0.
                            activity7.setResult(-1);
                        }
                        Activity activity8 = fragment4.getActivity();
                        if (activity8 != null) {
                            activity8.finish();
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    k_2.b();
                    return;
                }
        }
    }
}
