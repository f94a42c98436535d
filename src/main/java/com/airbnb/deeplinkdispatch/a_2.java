package com.airbnb.deeplinkdispatch;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The app's own parsed deep link (written here: the DeepLinkDispatch version on the class path has
 * no public accessors for these parts). Holds the lower-cased scheme and host and the link in the
 * form scheme://host/path[?query], with "/" as the path when it has none. A link without a scheme,
 * "" included, is relative: scheme and host stay empty and only its path is matched.
 */
public final class a_2 {
    /** Scheme, lower case; empty for a relative link. */
    public final String a;
    /** Host, lower case; empty for a relative link. */
    public final String b;
    /** The link as scheme://host/path[?query]. */
    public final String e;
    private final Map<String, List<String>> query;

    private a_2(String scheme, String host, String url, Map<String, List<String>> query) {
        this.a = scheme;
        this.b = host;
        this.e = url;
        this.query = query;
    }

    /**
     * Parses a link. Returns null for no link (empty) and when it names a scheme but no "//"
     * authority follows it. With template set, "{" and "}" are kept as they are in the path.
     */
    public static a_2 e(String input, boolean template) {
        String s = input.trim();
        if (s.isEmpty()) {
            return null;
        }
        int fragment = s.indexOf('#');
        if (fragment >= 0) {
            s = s.substring(0, fragment);
        }
        String scheme = "";
        String host = "";
        String rest = s;
        int colon = s.indexOf(':');
        int firstSlash = s.indexOf('/');
        if (colon > 0 && (firstSlash < 0 || colon < firstSlash)) {
            scheme = s.substring(0, colon).toLowerCase(Locale.ROOT);
            if (!s.startsWith("//", colon + 1)) {
                return null;
            }
            int hostStart = colon + 3;
            int hostEnd = d(s, hostStart, s.length(), "/?");
            host = s.substring(hostStart, hostEnd).toLowerCase(Locale.ROOT);
            int port = host.indexOf(':');
            if (port >= 0) {
                host = host.substring(0, port);
            }
            rest = s.substring(hostEnd);
        }
        int queryStart = rest.indexOf('?');
        String path = queryStart >= 0 ? rest.substring(0, queryStart) : rest;
        String queryString = queryStart >= 0 ? rest.substring(queryStart + 1) : null;
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        if (!template) {
            path = a(0, path.length(), path, " \"<>^`{}|", true, false);
        }
        String url = scheme + "://" + host + path + (queryString != null ? "?" + queryString : "");
        return new a_2(scheme, host, url, parseQuery(queryString));
    }

    private static Map<String, List<String>> parseQuery(String queryString) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        if (queryString == null || queryString.isEmpty()) {
            return result;
        }
        for (String pair : queryString.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq >= 0 ? pair.substring(0, eq) : pair);
            String value = eq >= 0 ? decode(pair.substring(eq + 1)) : "";
            List<String> values = result.get(name);
            if (values == null) {
                values = new ArrayList<>();
                result.put(name, values);
            }
            values.add(value);
        }
        return result;
    }

    /** Percent-decodes a query name or value; "+" reads as a space. */
    private static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()
                    && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '+') {
                out.write(' ');
            } else {
                int end = i + Character.charCount(s.codePointAt(i));
                byte[] bytes = s.substring(i, end).getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
                i = end - 1;
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Names of the query parameters, in the order they first appear. */
    public Set<String> h() {
        return Collections.unmodifiableSet(query.keySet());
    }

    /** Every value given for the query parameter, in order; empty when it is absent. */
    public List<String> i(String name) {
        List<String> values = query.get(name);
        return values != null ? Collections.unmodifiableList(values) : Collections.<String>emptyList();
    }

    /**
     * input[pos, limit) with each character of encodeSet, each control character and each
     * non-ASCII character percent-encoded. With alreadyEncoded, a "%XX" escape is kept as it is;
     * with query, "+" is encoded too.
     */
    public static String a(int pos, int limit, String input, String encodeSet, boolean alreadyEncoded, boolean query) {
        StringBuilder out = new StringBuilder();
        for (int i = pos; i < limit; i++) {
            char c = input.charAt(i);
            boolean escape = c < 0x20 || c >= 0x7f || encodeSet.indexOf(c) >= 0 || (query && c == '+')
                    || (c == '%' && !(alreadyEncoded && i + 2 < limit
                    && Character.digit(input.charAt(i + 1), 16) >= 0 && Character.digit(input.charAt(i + 2), 16) >= 0));
            if (!escape) {
                out.append(c);
                continue;
            }
            int end = Math.min(limit, i + Character.charCount(input.codePointAt(i)));
            for (byte b : input.substring(i, end).getBytes(StandardCharsets.UTF_8)) {
                out.append('%').append(String.format(Locale.ROOT, "%02X", b & 0xff));
            }
            i = end - 1;
        }
        return out.toString();
    }

    /** The first index in [pos, limit) of a character in delimiters, or limit when there is none. */
    public static int d(String input, int pos, int limit, String delimiters) {
        for (int i = pos; i < limit; i++) {
            if (delimiters.indexOf(input.charAt(i)) >= 0) {
                return i;
            }
        }
        return limit;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).e.equals(e);
    }

    @Override
    public int hashCode() {
        return e.hashCode();
    }

    @Override
    public String toString() {
        return e;
    }
}
