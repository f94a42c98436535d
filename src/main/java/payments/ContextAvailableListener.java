package payments;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.injection.ActivityInjector;
import app.base.BaseActivity;

/**
 * The payment screens' injector (PaymentActivityBase): app.activity.injection.ActivityInjector of
 * the screen's case, run once the activity has its context.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    private final ActivityInjector injector;

    public ContextAvailableListener(BaseActivity activity, int type) {
        this.injector = new ActivityInjector(activity, type);
    }

    @Override
    public void onContextAvailable(Context context) {
        injector.onContextAvailable(context);
    }
}
