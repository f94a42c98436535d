/*
 * Read-only JSON object that forwards every Map call to its content map and prints itself as
 * compact JSON. Equality and hashing come from content alone, so it equals any Map with the same
 * entries.
 */
package json.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.internal.printQuoted

@Serializable(with = JsonObjectSerializer::class)
class JsonObject2(val content: Map<String, GBGateCondition>): GBGateCondition(), Map<String, GBGateCondition> by content {

    override fun equals(other: Any?): Boolean = content == other

    override fun hashCode(): Int = content.hashCode()

    override fun toString(): String {
        return content.entries.joinToString(
            separator = ",",
            prefix = "{",
            postfix = "}",
            transform = { (key, value) ->
                buildString {
                    // Keys are quoted, while values print through their own toString, so nested
                    // elements render recursively, e.g. {"a":1,"b":{"c":"x"}}.
                    printQuoted(key)
                    append(':')
                    append(value)
                }
            }
        )
    }

    public companion object
}
