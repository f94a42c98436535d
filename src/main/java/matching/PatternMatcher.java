package matching;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import routing.LinkEntry;
import routing.Route;
import routing.TaskStackLinkEntry;
import routing.UriPart;

/**
 * Matches a link against the deep-link registry. The registry text is a line of link prefixes
 * (scheme://host, separated by spaces) followed by one line per class whose static methods carry
 * a WebDeepLink annotation; each path of each annotation, appended to each prefix, is one entry
 * served by that method. The annotations are read at run time, on the first match.
 */
public final class PatternMatcher {
    public final byte[] bytes;
    private List<LinkEntry> entries;

    public PatternMatcher(byte[] bytes) {
        this.bytes = bytes;
    }

    public synchronized List<LinkEntry> entries() {
        if (entries == null) {
            entries = readEntries(new String(bytes, StandardCharsets.UTF_8));
        }
        return entries;
    }

    private static List<LinkEntry> readEntries(String registry) {
        List<LinkEntry> result = new ArrayList<>();
        String[] lines = registry.trim().split("\n");
        if (lines.length == 0 || lines[0].trim().isEmpty()) {
            return result;
        }
        String[] prefixes = lines[0].trim().split(" +");
        for (int i = 1; i < lines.length; i++) {
            String className = lines[i].trim();
            if (className.isEmpty()) {
                continue;
            }
            Class<?> type;
            try {
                type = Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Deep link class not found: " + className, e);
            }
            for (Method method : annotatedMethods(type)) {
                for (String path : paths(method)) {
                    for (String prefix : prefixes) {
                        result.add(new TaskStackLinkEntry(prefix + path, className, method.getName()));
                    }
                }
            }
        }
        return result;
    }

    /** The static methods of type with paths; for a Kotlin companion, those the companion declares. */
    private static List<Method> annotatedMethods(Class<?> type) {
        List<Method> result = new ArrayList<>();
        for (Method method : type.getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && paths(method).length > 0) {
                result.add(method);
            }
        }
        if (result.isEmpty()) {
            for (Class<?> nested : type.getDeclaredClasses()) {
                if (!nested.getSimpleName().equals("Companion")) {
                    continue;
                }
                for (Method method : nested.getDeclaredMethods()) {
                    if (paths(method).length > 0) {
                        try {
                            result.add(type.getDeclaredMethod(method.getName(), method.getParameterTypes()));
                        } catch (NoSuchMethodException e) {
                            // Not @JvmStatic: there is no static method to call.
                        }
                    }
                }
            }
        }
        return result;
    }

    private static String[] paths(Method method) {
        for (Annotation annotation : method.getDeclaredAnnotations()) {
            if (annotation.annotationType().getSimpleName().equals("WebDeepLink")) {
                try {
                    return (String[]) annotation.annotationType().getMethod("value").invoke(annotation);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return new String[0];
    }

    /**
     * The best entry for the link whose parts (root, scheme, host, then the path segments) are
     * given, or null. A link with an empty scheme and host is relative and matched on its path
     * alone. A "{name}" segment takes any non-empty segment, added to placeholders under name.
     * When several entries match, the one with fewer placeholders wins, and on a tie the first.
     */
    public Route findMatch(com.airbnb.deeplinkdispatch.a_2 uri, List<UriPart> parts, Map<String, String> placeholders,
                           int elementIndex, int elementStart, int parentBoundaryPos, Map<String, String> pathSegmentReplacements) {
        String scheme = "";
        String host = "";
        List<String> segments = new ArrayList<>();
        for (UriPart part : parts.subList(elementIndex, parts.size())) {
            String value = new String(part.bytes, StandardCharsets.UTF_8);
            if (part.type == UriPart.SCHEME) {
                scheme = value;
            } else if (part.type == UriPart.HOST) {
                host = value;
            } else if (part.type == UriPart.PATH_SEGMENT) {
                segments.add(value);
            }
        }
        if (segments.isEmpty()) {
            segments.add("");
        }
        boolean relative = scheme.isEmpty() && host.isEmpty();
        Route best = null;
        for (LinkEntry entry : entries()) {
            if (!relative && !entry.uriTemplate.startsWith(scheme + "://" + host + "/")
                    && !entry.uriTemplate.equals(scheme + "://" + host)) {
                continue;
            }
            Map<String, String> parameters = matchSegments(entry.segments(), segments, placeholders);
            if (parameters == null) {
                continue;
            }
            Route route = new Route(entry, uri, parameters);
            if (best == null || route.compareTo(best) < 0) {
                best = route;
            }
        }
        return best;
    }

    private static Map<String, String> matchSegments(String[] template, List<String> segments, Map<String, String> placeholders) {
        if (template.length != segments.size()) {
            return null;
        }
        Map<String, String> parameters = new LinkedHashMap<>(placeholders);
        for (int i = 0; i < template.length; i++) {
            String expected = template[i];
            String actual = segments.get(i);
            if (expected.startsWith("{") && expected.endsWith("}")) {
                if (actual.isEmpty()) {
                    return null;
                }
                parameters.put(expected.substring(1, expected.length() - 1), actual);
            } else if (!expected.equals(actual)) {
                return null;
            }
        }
        return parameters;
    }
}
