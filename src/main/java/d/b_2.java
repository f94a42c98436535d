package d;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * A listener run once the activity has its context (androidx's OnContextAvailableListener under
 * the name app.activity.injection.ActivityInjector implements): a gets the activity.
 */
public interface b_2 extends OnContextAvailableListener {
    void a(androidx.activity.r_2 owner);

    @Override
    default void onContextAvailable(Context context) {
        a(context instanceof androidx.activity.r_2 ? (androidx.activity.r_2) context : null);
    }
}
