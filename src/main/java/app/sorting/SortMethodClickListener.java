/*
 * Handles taps in SortingOptionsSheet: 0 picks the first sorting method and 1 picks the second.
 * Either choice is shown in the sheet, published as a fragment result and followed by dismissal.
 * Any other which only dismisses the sheet.
 */
package app.sorting;

import android.view.View;

import es.bridavia.tienda.model.cart.SortingMethod;

import kotlin.Pair;

public final class SortMethodClickListener implements View.OnClickListener {
    public final int which;
    public final SortingOptionsSheet sortingOptionsSheet;

    public SortMethodClickListener(SortingOptionsSheet sortingOptionsSheet, int which) {
        this.which = which;
        this.sortingOptionsSheet = sortingOptionsSheet;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        SortingOptionsSheet sortingOptionsSheet = this.sortingOptionsSheet;
        switch (which) {
            case 0:
                sortingOptionsSheet.updateSelection((SortingMethod) sortingOptionsSheet.getFirstOption());
                // The parent fragment manager delivers this bundle to a listener registered for
                // "sort_method_picker", which finds the method under "sort_method_selected".
                // getFirstOption is read again here rather than reused.
                sortingOptionsSheet.getParentFragmentManager().setFragmentResult("sort_method_picker", bundles.BundleBuilder.bundleOf(new Pair("sort_method_selected", (SortingMethod) sortingOptionsSheet.getFirstOption())));
                sortingOptionsSheet.dismiss();
                return;
            case 1:
                sortingOptionsSheet.updateSelection((SortingMethod) sortingOptionsSheet.getSecondOption());
                sortingOptionsSheet.getParentFragmentManager().setFragmentResult("sort_method_picker", bundles.BundleBuilder.bundleOf(new Pair("sort_method_selected", (SortingMethod) sortingOptionsSheet.getSecondOption())));
                sortingOptionsSheet.dismiss();
                return;
            default:
                // No result is set, so a listener waiting on the key receives nothing.
                sortingOptionsSheet.dismiss();
                return;
        }
    }
}
