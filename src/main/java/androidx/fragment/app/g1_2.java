package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The app's result contract for starting a screen and getting its result: kind 6 starts an
 * Intent, kind 7 an IntentSenderRequest (such as the location settings dialog). Either way the
 * result is the ActivityResult.
 */
public final class g1_2 extends ActivityResultContract<Object, ActivityResult> {

    public final int kind;

    public g1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 7) {
            return new ActivityResultContracts.StartIntentSenderForResult().createIntent(context, (IntentSenderRequest) input);
        }
        return new ActivityResultContracts.StartActivityForResult().createIntent(context, (Intent) input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
