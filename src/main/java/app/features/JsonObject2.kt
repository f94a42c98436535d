/*
 * Wraps a string-keyed FeatureValue map as a FeatureValue that delegates every Map call to it.
 */
package app.features

data class JsonObject2(
    val value: Map<String, FeatureValue>
) : FeatureValue(), Map<String, FeatureValue> by value {
    override fun toString(): String = "GBJson(value=$value)"
}
