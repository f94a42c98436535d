/*
 * Turns a button press in ConfirmTownDialog into a fragment result. The index fixed at
 * construction decides whether invoke reports 0 or 1 under "button_clicked_result". The result
 * goes to the parent fragment manager under the "ConfirmTownDialog" key, and then the dialog is
 * dismissed.
 */
package app.dialogs;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmTownDialogAction implements Function0 {

/**
 * Only 0 reports 0. Every other value, not just 1, falls to the default branch and reports 1.
 */
public final int index;

public final ConfirmTownDialog dialog;

public ConfirmTownDialogAction(ConfirmTownDialog confirmTownDialog, int index) {
    this.index = index;
    this.dialog = confirmTownDialog;
}

// Reports the clicked button (0 or 1) to the parent and closes the dialog.
@Override
public final Object invoke() {
    ConfirmTownDialog confirmTownDialog = this.dialog;
    Unit unit = Unit.INSTANCE;
    switch (this.index) {
        case 0: {
            FragmentManager parentFragmentManager = confirmTownDialog.getParentFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putInt("button_clicked_result", 0);
            // The result is posted before dismiss(), while the dialog still has its parent
            // fragment manager.
            parentFragmentManager.setFragmentResult("ConfirmTownDialog", bundle);
            confirmTownDialog.dismiss();
            return unit;
        }
        default: {
            FragmentManager parentFragmentManager = confirmTownDialog.getParentFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putInt("button_clicked_result", 1);
            parentFragmentManager.setFragmentResult("ConfirmTownDialog", bundle);
            confirmTownDialog.dismiss();
            return unit;
        }
    }
}
}
