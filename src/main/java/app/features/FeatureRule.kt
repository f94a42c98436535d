/*
 * Holds one feature rule as 23 nullable fields, so a rule may carry any subset of a targeting
 * condition, forced value, coverage, variations with weights, namespace, hashing and bucketing
 * settings. The wildcard list and pair types leave element types unchecked, so readers must cast
 * what they take out. Equality covers every field, and toString prints them under the
 * GBFeatureRule label.
 */
package app.features

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

data class FeatureRule(
    val id: String?,
    val condition: JsonElement?,
    val parentConditions: ArrayList<*>?,
    val coverage: Float?,
    val force: FeatureValue?,
    val variations: List<*>?,
    val key: String?,
    val weights: List<*>?,
    val namespace: JsonArray?,
    val hashAttribute: String?,
    val hashVersion: Int?,
    val range: Pair<*, *>?,
    val ranges: List<*>?,
    val meta: ArrayList<*>?,
    val filters: ArrayList<*>?,
    val seed: String?,
    val name: String?,
    val phase: String?,
    val fallbackAttribute: String?,
    val disableStickyBucketing: Boolean?,
    val bucketVersion: Int?,
    val minBucketVersion: Int?,
    val tracks: ArrayList<*>?
) {
    /**
     * Replaces the generated toString, listing fields in constructor order under the GBFeatureRule
     * label rather than the class name.
     */
    override fun toString(): String =
        "GBFeatureRule(id=$id, condition=$condition, parentConditions=$parentConditions, coverage=$coverage, " +
            "force=$force, variations=$variations, key=$key, weights=$weights, namespace=$namespace, " +
            "hashAttribute=$hashAttribute, hashVersion=$hashVersion, range=$range, ranges=$ranges, meta=$meta, " +
            "filters=$filters, seed=$seed, name=$name, phase=$phase, fallbackAttribute=$fallbackAttribute, " +
            "disableStickyBucketing=$disableStickyBucketing, bucketVersion=$bucketVersion, " +
            "minBucketVersion=$minBucketVersion, tracks=$tracks)"
}
