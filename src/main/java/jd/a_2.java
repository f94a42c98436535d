package jd;

import android.view.View;

import obf.CardScanActivity;

/** Click handlers of the TPV module's screens; kind 15: the card scanner's cancel button. */
public final class a_2 implements View.OnClickListener {

    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 15) {
            CardScanActivity.handleCancelClick((CardScanActivity) target, view);
        }
    }
}
