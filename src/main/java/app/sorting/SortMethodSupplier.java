/*
 * A Function0 that returns a SortingOptionsSheet option on each invoke. which 0 calls
 * provideFirstOption on the sheet, and any other value calls provideSecondOption.
 */
package app.sorting;

import kotlin.jvm.functions.Function0;

public final class SortMethodSupplier implements Function0 {
    public final int which;
    public final SortingOptionsSheet sortingOptionsSheet;

    public SortMethodSupplier(SortingOptionsSheet sortingOptionsSheet, int which) {
        this.which = which;
        this.sortingOptionsSheet = sortingOptionsSheet;
    }

    @Override
    public final Object invoke() {
        int which = this.which;
        SortingOptionsSheet sortingOptionsSheet = this.sortingOptionsSheet;
        // Nothing is cached here, so each invoke calls the sheet's static provider again.
        switch (which) {
            case 0:
                return SortingOptionsSheet.provideFirstOption(sortingOptionsSheet);
            default:
                return SortingOptionsSheet.provideSecondOption(sortingOptionsSheet);
        }
    }
}
