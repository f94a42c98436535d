package routing;

/**
 * A link template of the registry and the class that declares it.
 */
public abstract class LinkEntry {
    public final String uriTemplate;
    public final String className;

    protected LinkEntry(String uriTemplate, String className) {
        this.uriTemplate = uriTemplate;
        this.className = className;
    }

    public final Class<?> handlerClass() {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Deep link class not found: " + className, e);
        }
    }

    /** Path segments of the template; a template with no path has one empty segment. */
    public final String[] segments() {
        int schemeEnd = uriTemplate.indexOf("://");
        int pathStart = uriTemplate.indexOf('/', schemeEnd + 3);
        String path = pathStart < 0 ? "" : uriTemplate.substring(pathStart + 1);
        return path.split("/", -1);
    }

    private int placeholderCount() {
        int count = 0;
        for (String segment : segments()) {
            if (segment.startsWith("{") && segment.endsWith("}")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Orders entries for a link that several match: the one with fewer placeholders, that is with
     * more literal segments, comes first. 0 means equally ranked.
     */
    public final int comparePriority(LinkEntry other) {
        return Integer.compare(placeholderCount(), other.placeholderCount());
    }

    @Override
    public String toString() {
        return uriTemplate + " -> " + className;
    }
}
