/*
 * Wraps plain text as a FeatureValue, which toString labels GBString.
 */
package app.features

data class JsonString(
    val value: String
) : FeatureValue() {
    override fun toString(): String = "GBString(value=$value)"
}
