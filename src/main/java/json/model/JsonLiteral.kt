/*
 * Primitive JSON value stored as text plus a string flag, and equality, hashing and printing all
 * use that flag.
 */
package json.model

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.printQuoted

internal class JsonLiteral(
    body: Any,
    public override val isString: Boolean,
    private val inlineDescriptor: SerialDescriptor?
) : JsonPrimitive2() {

    init {
        require(inlineDescriptor == null || inlineDescriptor.isInline) { "Failed requirement." }
    }

    public override val content: String = body.toString()

    /**
     * Compares both content and isString, so JsonLiteral(5, false) and JsonLiteral("5", true)
     * share content "5" but are not equal.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is JsonLiteral && isString == other.isString && content == other.content)

    override fun hashCode(): Int {
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false.
        val result = (if (isString) 1231 else 1237) * 31
        return result + content.hashCode()
    }

    override fun toString(): String =
        if (isString) buildString { printQuoted(content) }
        else content
}
