/*
 * Click listener that calls the target ServiceRatingCompletedFragment's onFinish function on each
 * click. Both switch branches make the same call, so every kind value behaves the same.
 */
package app.callbacks;

/** OnClickListener whose behaviour is selected by {@code kind} */
public final class ClickInvoker implements android.view.View.OnClickListener {
    public final int kind;
    public final ServiceRatingCompletedFragment target;
    public ClickInvoker(final ServiceRatingCompletedFragment target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0: target.onFinish.invoke(); return;
            default: target.onFinish.invoke(); return;
        }
    }
}
