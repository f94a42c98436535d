/*
 * Relaunches a copy of a given Intent and reports the user's answer to one of two callbacks, each
 * receiving the two pending values stored on the contract. The caller must store those values
 * through the setters before launching, because parseResult reads the fields at result time. A
 * result of -1 (OK) calls onPositive, 0 (cancelled) calls onNegative, and any other code calls
 * neither.
 */
package app.contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogResultContract extends ActivityResultContract {
    /**
     * These fields are mutable and kept between launches, so a value left from an earlier dialog
     * is passed again unless it is reset before the next launch.
     */
    public Object firstArg;
    public final Function2 onNegative;
    public final Function2 onPositive;
    public Object secondArg;

    public DialogResultContract(Function2 function2, Function2 function22) {
        super();
        this.onPositive = function2;
        this.onNegative = function22;
    }

    /** The products of the day asked about (a BlinkingProductResult), handed back with the answer. */
    public final Object getPendingResult() {
        return firstArg;
    }

    public final void setPendingResult(Object result) {
        this.firstArg = result;
    }

    /** The merge of the cart into the order waiting on the answer (a BlinkingProductMergeResult). */
    public final Object getMergeResult() {
        return secondArg;
    }

    public final void setMergeResult(Object result) {
        this.secondArg = result;
    }

    @Override // activityresult.ActivityResultContract
    public final Intent createIntent(Context context, Object obj) {
        Intent intent = (Intent) obj;
        return new Intent(intent);
    }

    @Override // activityresult.ActivityResultContract
    public final Object parseResult(int i, Intent intent) {
        if (i != -1) {
            if (i == 0) {
                this.onNegative.invoke(this.firstArg, this.secondArg);
            }
        } else {
            this.onPositive.invoke(this.firstArg, this.secondArg);
        }
        return Unit.INSTANCE;
    }
}
