package results;

import androidx.activity.result.ActivityResultCallback;

/**
 * The callback com.bumptech.glide.h_2.J registers with a contract: the project's contracts hand
 * their result to their own callback while parsing it, so nothing is left to do here.
 */
public final class ResultCallbackAdapter implements ActivityResultCallback {
    public final int kind;

    public ResultCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
