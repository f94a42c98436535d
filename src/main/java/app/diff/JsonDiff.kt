/*
 * Finds the first difference between two values, either Kotlin objects walked by reflection or
 * JSON text parsed with org.json, and reports it as a Diff built from a path and two value labels.
 * compareObjects starts compareDeep with an empty path, a fresh identity map and a depth budget of
 * 25. compareJsonStrings parses both texts and passes the trees to compareJsonNodes along with a
 * private sentinel that marks keys absent on one side. Both walks return at the first difference
 * they meet, and both shorten value text through describeValue.
 */
package app.diff

import java.util.IdentityHashMap
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonDiff {
    // UTC timestamp such as 2020-01-31T12:00:00Z
    val isoTimestampPattern = Regex("^\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}Z$")

    // Recursive object diff: find first deep difference
    fun compareDeep(
        a: Any?,
        b: Any?,
        path: String,
        seen: IdentityHashMap<Any, Boolean>,
        depth: Int
    ): Diff? {
        // Depth is checked before identity, so once the budget reaches zero a Diff is returned
        // even for the same reference.
        if (depth <= 0) {
            return Diff(if (path.isEmpty()) "<root>" else path, describeValue(a), describeValue(b))
        }
        if (a === b) return null
        if (a == null || b == null) {
            return Diff(if (path.isEmpty()) "<root>" else path, describeValue(a), describeValue(b))
        }
        // An object reached again while it is still being compared, through a cycle, counts as
        // equal, so recursion always ends.
        if (seen[a] == true) return null
        // seen holds only the objects on the current recursion path, because the finally block
        // removes a again; the same object met in two sibling branches is therefore compared both
        // times.
        seen[a] = true
        try {

            // Numbers compare by their double value
            if (a is Number && b is Number) {
                // This runs before the class check, so Int 1 and Double 1.0 count as equal
                // although their classes differ.
                if (a.toDouble() != b.toDouble()) {
                    return Diff(if (path.isEmpty()) "<root>" else path, a.toString(), b.toString())
                }
                return null
            }
            // Two lists of different implementation classes are reported here before any of their
            // elements are compared.
            if (a.javaClass != b.javaClass) {
                return Diff(if (path.isEmpty()) "<root>" else path, "${a.javaClass.kotlin.simpleName}:${describeValue(a)}", "${b.javaClass.kotlin.simpleName}:${describeValue(b)}")
            }

            // Lists
            if (a is List<*> && b is List<*>) {
                // With an empty path this reports ".size" rather than "<root>".
                if (a.size != b.size) return Diff("$path.size", a.size.toString(), b.size.toString())
                for (i in a.indices) {
                    val child = compareDeep(a[i], b[i], "$path[$i]", seen, depth - 1)
                    if (child != null) return child
                }
                return null
            }

            // Data classes compare property by property
            try {
                val kc = a.javaClass.kotlin
                if (kc.isData) {
                    // The loop returns at the first differing property, so this sort decides which
                    // of several differences is reported.
                    val props = kc.memberProperties.sortedWith(PropertyNameComparator())
                    for (p in props) {
                        p.isAccessible = true
                        // A getter that throws reads as null, so a property that throws on both
                        // sides counts as equal.
                        val av = try { p.getter.call(a) } catch (_: Throwable) { null }
                        val bv = try { p.getter.call(b) } catch (_: Throwable) { null }
                        val child = compareDeep(av, bv, if (path.isEmpty()) p.name else "$path.${p.name}", seen, depth - 1)
                        if (child != null) return child
                    }
                    return null
                }
            } catch (_: Throwable) {
                // fall back to equals
            }

            // This is reached for values that are not data classes, or when reflection on the
            // class failed.
            return if (a != b) Diff(if (path.isEmpty()) "<root>" else path, describeValue(a), describeValue(b)) else null
        } finally {
            seen.remove(a)
        }
    }

    /**
     * Entry point for object comparison, with no path prefix and at most 25 nested levels.
     */
    fun compareObjects(a: Any?, b: Any?): Diff? = compareDeep(a, b, "", IdentityHashMap(), 25)

    // JSON string diff using org.json
    fun compareJsonStrings(a: String?, b: String?): Diff? {
        // Sentinel to denote a missing value on a side
        val missing = Any()
        return try {
            // A null text, or one not starting with { or [ after trimming, gives a root Diff;
            // malformed JSON throws instead and is reported as <parse-error>.
            val ea = parseJson(a) ?: return Diff("<root>", describeValue(a), describeValue(b))
            val ia = parseJson(b) ?: return Diff("<root>", describeValue(a), describeValue(b))
            compareJsonNodes(missing, "", ea, ia)
        } catch (_: Exception) {
            Diff("<parse-error>", describeValue(a), describeValue(b))
        }
    }

    @Throws(JSONException::class)
    fun parseJson(text: String?): Any? {
        if (text == null) return null
        val trimmed = text.trim()
        return when {
            trimmed.startsWith("{") -> JSONObject(text)
            trimmed.startsWith("[") -> JSONArray(text)
            else -> null
        }
    }

    fun compareJsonNodes(missingSentinel: Any, path: String, a: Any?, b: Any?): Diff? {
        // If both are explicitly missing sentinels -> no diff; if only one is missing -> diff
        if (a === missingSentinel || b === missingSentinel) {
            if (a === missingSentinel && b === missingSentinel) return null
            val expectedLabel = if (a === missingSentinel) "<missing>" else describeValue(a)
            val actualLabel = if (b === missingSentinel) "<missing>" else describeValue(b)
            return Diff(if (path.isEmpty()) "<root>" else path, expectedLabel, actualLabel)
        }
        // Treat JSONObject.NULL as equivalent to null
        val aIsNull = (a == null || a == JSONObject.NULL)
        // JSONObject.NULL and Kotlin null are treated alike, so {"k":null} matches a value that
        // holds null.
        val bIsNull = (b == null || b == JSONObject.NULL)
        if (aIsNull && bIsNull) return null
        if (aIsNull || bIsNull) return Diff(if (path.isEmpty()) "<root>" else path, describeValue(a), describeValue(b))
        return when {
            a is JSONObject && b is JSONObject -> {
                // The linked set keeps a's keys first in a's order, then the keys found only in b,
                // so a key missing from a is checked after all of a's keys.
                val keys = linkedSetOf<String>()
                a.keys().forEach { keys.add(it) }
                b.keys().forEach { keys.add(it) }
                for (k in keys.toList()) {
                    val av = if (a.has(k)) (a.opt(k) ?: JSONObject.NULL) else missingSentinel
                    val bv = if (b.has(k)) (b.opt(k) ?: JSONObject.NULL) else missingSentinel
                    val child = if (path.isEmpty()) k else "$path.$k"
                    val d = compareJsonNodes(missingSentinel, child, av, bv)
                    if (d != null) return d
                }
                null
            }

            a is JSONArray && b is JSONArray -> {
                // With an empty path this reports ".length" rather than "<root>".
                if (a.length() != b.length()) return Diff("$path.length", a.length().toString(), b.length().toString())
                for (i in 0 until a.length()) {
                    val child = "$path[$i]"
                    val d = compareJsonNodes(missingSentinel, child, a.opt(i), b.opt(i))
                    if (d != null) return d
                }
                null
            }

            // The number 1 and the number 1.0 are equal here, but the string "1" and the number 1
            // differ at the a != b branch.
            a is Number && b is Number -> {
                if (a.toDouble() != b.toDouble()) Diff(if (path.isEmpty()) "<root>" else path, a.toString(), b.toString()) else null
            }

            a != b -> Diff(if (path.isEmpty()) "<root>" else path, describeValue(a), describeValue(b))
            else -> null
        }
    }

    // Text form of a value, cut to 200 characters with the full length appended
    fun describeValue(value: Any?): String {
        if (value == null) return "null"
        val text = value.toString()
        // Example: a 250-character text keeps its first 200 characters, followed by an ellipsis
        // and "(250)".
        if (text.length <= 200) return text
        return text.take(200) + "\u2026(" + text.length + ")"
    }
}
