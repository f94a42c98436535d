package routing;

import java.util.Collections;
import java.util.Map;

/**
 * A link matched to a registry entry, with the placeholder values taken from the link.
 */
public final class Route implements Comparable<Route> {
    public final LinkEntry entry;
    /** Placeholder values by the link they were taken from. */
    public final Map<com.airbnb.deeplinkdispatch.a_2, Map<String, String>> parametersByUri;

    public Route(LinkEntry entry, com.airbnb.deeplinkdispatch.a_2 uri, Map<String, String> parameters) {
        this.entry = entry;
        this.parametersByUri = Collections.singletonMap(uri, parameters);
    }

    @Override
    public int compareTo(Route other) {
        return entry.comparePriority(other.entry);
    }

    @Override
    public String toString() {
        return "Route(" + entry + ", " + parametersByUri.values() + ")";
    }
}
