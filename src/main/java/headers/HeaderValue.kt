package headers

import io.ktor.http.HeaderValueParam

/**
 * Header value with its parameters. Quality is computed once, at construction.
 */
public data class HeaderValue(
    val value: String,
    val params: List<HeaderValueParam>
) {
    // Quality from the "q" parameter; 1.0 when it is missing, not a number or outside 0..1.
    val quality: Double = params.find { it.name == "q" }?.value?.let { q ->
        q.toDoubleOrNull()?.takeIf { it in 0.0..1.0 }
    } ?: 1.0
}
