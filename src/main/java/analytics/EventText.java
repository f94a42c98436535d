package analytics;

import java.util.List;

/** Values as the analytics events send them as text. */
public final class EventText {
    private EventText() {
    }

    /** The values' texts joined by commas, with no spaces ("a,b,c"). */
    public static String joined(List<?> values) {
        StringBuilder builder = new StringBuilder();
        for (Object value : values) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(value);
        }
        return builder.toString();
    }
}
