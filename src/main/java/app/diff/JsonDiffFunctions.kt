@file:JvmName("DiffUtils")

package app.diff

// JsonDiff's comparisons under the top-level names the migration converters call.

internal fun compareJsonStrings(a: String?, b: String?): Diff? = JsonDiff.compareJsonStrings(a, b)

internal fun compareObjects(a: Any?, b: Any?): Diff? = JsonDiff.compareObjects(a, b)

/**
 * An ISO-8601 date-time (2024-05-01T10:15:30Z, with optional fraction and offset): Gson and
 * kotlinx write the same instant in different forms, so such a difference is not reported.
 */
internal val ISO_TIMESTAMP_PATTERN = Regex("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}(:\\d{2}(\\.\\d+)?)?(Z|[+-]\\d{2}:?\\d{2})?")

/** The timestamp pattern, as the request converter (HybridConverterFactory) loads it. */
@JvmField
internal val pattern: Regex = ISO_TIMESTAMP_PATTERN
