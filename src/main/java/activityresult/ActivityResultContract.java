/*
 * Base for contracts that build a launch Intent from an input and turn a result code plus returned
 * Intent into a value; getSynchronousResult defaults to null.
 */
package activityresult;

import ui.h_2;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract {
    public ActivityResultContract() {
    }

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    public h_2 getSynchronousResult(Context context, Object input) {
        return null;
    }

    public ActivityResultContract(int i) {
    }
}
