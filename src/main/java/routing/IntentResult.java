package routing;

import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

/**
 * The screens a link opens: one intent, or a task stack whose last intent is the link's screen.
 */
public final class IntentResult {
    public final Intent intent;
    public final TaskStackBuilder taskStack;

    public IntentResult(Intent intent, TaskStackBuilder taskStack) {
        this.intent = intent;
        this.taskStack = taskStack;
    }
}
