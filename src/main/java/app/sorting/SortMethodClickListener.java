package app.sorting;

import android.view.View;

import es.bridavia.tienda.model.cart.SortingMethod;

import kotlin.Pair;

/**
 * Shared listener for the sorting sheet: which 0 and 1 choose the first or second option, any
 * other value only closes the sheet.
 */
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
                // Selection is updated before the result goes out, and the sheet is dismissed
                // last.
                sortingOptionsSheet.updateSelection((SortingMethod) sortingOptionsSheet.firstOption.getValue());
                // The chosen method travels under "sort_method_selected", tagged
                // "sort_method_picker"; the receiving side must use the same strings.
                sortingOptionsSheet.getParentFragmentManager().c0(qh.BundleUtils.bundleOf(new Pair("sort_method_selected", (SortingMethod) sortingOptionsSheet.firstOption.getValue())), "sort_method_picker");
                sortingOptionsSheet.dismiss();
                return;
            case 1:
                sortingOptionsSheet.updateSelection((SortingMethod) sortingOptionsSheet.secondOption.getValue());
                sortingOptionsSheet.getParentFragmentManager().c0(qh.BundleUtils.bundleOf(new Pair("sort_method_selected", (SortingMethod) sortingOptionsSheet.secondOption.getValue())), "sort_method_picker");
                sortingOptionsSheet.dismiss();
                return;
            default:
                sortingOptionsSheet.dismiss();
                return;
        }
    }
}
