package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * One-argument callbacks shared by several callers; kind picks which one runs.
 * 4: configuration of the Json that reads the feature flag responses (keys the app does not know
 * are skipped); 6: descriptor builder that adds no elements; 9, 10: default fragment result
 * callbacks; 14, 20, 21, 24, 26, 28: error callbacks after the error handler has dealt with the
 * error; 27: tag text shown as it is; 7: keeps a line of the analytics events file that is not
 * blank.
 */
public final class DefaultDayCallback implements Function1 {
    private final int kind;

    public DefaultDayCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 4:
                ((JsonBuilder) arg).setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 27:
                return (CharSequence) arg;
            case 7:
                return !kotlin.text.StringsKt.isBlank((CharSequence) arg);
            case 6:
            case 9:
            case 10:
            case 14:
            case 20:
            case 21:
            case 24:
            case 26:
            case 28:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DefaultDayCallback kind " + kind);
        }
    }
}
