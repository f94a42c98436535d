package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An error step that leaves the screen as it is: the address form's side lookups (12: the town of
 * a postal code, 13: the customer's address list) fail quietly, the form stays usable.
 */
public final class ErrorCallback implements Function1 {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        return Unit.INSTANCE;
    }
}
