/*
 * Splits comma-separated strings into non-blank parts and joins strings or numbers with commas,
 * dropping blank entries. hasText is the shared test, treating null or whitespace-only text as
 * blank; join and joinNumbers convert their input and delegate to joinNonBlank.
 */
package app.text;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.slf4j.helpers.i;

public abstract class TextUtils2 {
    /**
     * Read from the JVM system property during class initialisation; null if that property is
     * unset.
     */
    public static final String LINE_SEPARATOR;

    static {
        HashMap hashMap = new HashMap();
        hashMap.put('\'', "\\'");
        hashMap.put('\"', "\\\"");
        hashMap.put('\\', "\\\\");
        hashMap.put('/', "\\/");
        hashMap.put('\b', "\\b");
        hashMap.put('\n', "\\n");
        hashMap.put('\t', "\\t");
        hashMap.put('\f', "\\f");
        hashMap.put('\r', "\\r");
        LINE_SEPARATOR = System.getProperty("line.separator");
    }

    public static List splitToList(String str) {
        if (hasText(str)) {
            // Parts are not trimmed: "a, b" yields "a" and " b", while ",,x" yields only "x".
            String[] split = str.split(",");
            ArrayList arrayList = new ArrayList();
            for (String part : split) {
                if (hasText(part)) {
                    arrayList.add(part);
                }
            }
            return Collections.unmodifiableList(i.h(arrayList));
        }
        // Null or blank input gives an empty unmodifiable list, never null.
        return Collections.unmodifiableList(i.h(new ArrayList(0)));
    }

    public static boolean hasText(String str) {
        return (str == null || str.trim().length() <= 0) ? false : true;
    }

    public static boolean allHaveText(String... strArr) {
        // An empty argument list returns false.
        if (strArr.length != 0) {
            for (String str : strArr) {
                if (isBlank(str)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isBlank(String str) {
        return !hasText(str);
    }

    public static String joinNonBlank(List list) {
        // A null list returns null; an empty or all-blank list returns an empty string.
        if (list == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < list.size(); index++) {
            if (hasText((String) list.get(index))) {
                // Writing the comma only after earlier text means ["a", " ", "b"] gives "a,b" with
                // no stray separators.
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append((String) list.get(index));
            }
        }
        return builder.toString();
    }

    public static String join(String... strArr) {
        return joinNonBlank(strArr == null ? null : Arrays.asList(strArr));
    }

    public static String joinNumbers(List list) {
        ArrayList arrayList;
        if (list != null) {
            arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Number number = (Number) it.next();
                // Null elements are skipped, so [1, null, 2.5] gives "1,2.5".
                if (number != null) {
                    arrayList.add(number.toString());
                }
            }
        } else {
            arrayList = null;
        }
        return joinNonBlank(arrayList);
    }
}
