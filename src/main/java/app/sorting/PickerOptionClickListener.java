/*
 * Handles taps on a PickerFragment's two options. The field which selects the first option for 0
 * and the second option for any other value.
 */
package app.sorting;

import android.view.View;

import es.bridavia.tienda.common.view.picker.PickerFragment;
import es.bridavia.tienda.model.cart.SortingMethod;

public final class PickerOptionClickListener implements View.OnClickListener {
    public final int which;
    public final PickerFragment pickerFragment;

    public PickerOptionClickListener(PickerFragment pickerFragment, int which) {
        this.which = which;
        this.pickerFragment = pickerFragment;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        PickerFragment pickerFragment = this.pickerFragment;
        switch (which) {
            case 0:
                PickerOption firstOption = pickerFragment.firstOption;
                // A null option makes the tap do nothing, and the picker stays open.
                if (firstOption != null) {
                    SortingMethod firstMethod = firstOption.value;
                    // The order is selectDefaultOption first, then the callback receiving the
                    // method, then dismiss.
                    pickerFragment.selectDefaultOption(firstMethod);
                    pickerFragment.optionCallback.invoke(firstMethod);
                    pickerFragment.dismiss();
                    return;
                }
                return;
            default:
                // Any which other than 0 lands here, so 1, 2 or -1 all act on the second option.
                PickerOption secondOption = pickerFragment.secondOption;
                if (secondOption != null) {
                    SortingMethod secondMethod = secondOption.value;
                    pickerFragment.selectDefaultOption(secondMethod);
                    pickerFragment.optionCallback.invoke(secondMethod);
                    pickerFragment.dismiss();
                    return;
                }
                return;
        }
    }
}
