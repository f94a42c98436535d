/*
 * Turns a click in WrongPostalCodeDialog into a fragment result. The index fixed at construction
 * decides whether onClick reports 0 or 1 under "button_clicked_result". The result is set on the
 * parent fragment manager under the "WrongPostalCodeDialog" key, and then the dialog is dismissed.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class WrongPostalCodeClickListener implements View.OnClickListener {

/**
 * Only 0 reports 0. Any other value reaches the default branch and reports 1.
 */
public final int index;

public final WrongPostalCodeDialog dialog;

public WrongPostalCodeClickListener(WrongPostalCodeDialog wrongPostalCodeDialog, int index) {
    this.index = index;
    this.dialog = wrongPostalCodeDialog;
}

// Reports the clicked button (0 or 1) to the parent and closes the dialog.
@Override
public final void onClick(View view) {
    int index = this.index;
    WrongPostalCodeDialog wrongPostalCodeDialog = this.dialog;
    switch (index) {
        case 0: {
            FragmentManager parentFragmentManager = wrongPostalCodeDialog.getParentFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putInt("button_clicked_result", 0);
            // The result is set before dismiss(), while the dialog can still reach its parent
            // fragment manager. The key must match the one the parent listens on.
            parentFragmentManager.setFragmentResult("WrongPostalCodeDialog", bundle);
            wrongPostalCodeDialog.dismiss();
            return;
        }
        default: {
            FragmentManager parentFragmentManager = wrongPostalCodeDialog.getParentFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putInt("button_clicked_result", 1);
            parentFragmentManager.setFragmentResult("WrongPostalCodeDialog", bundle);
            wrongPostalCodeDialog.dismiss();
            return;
        }
    }
}
}
