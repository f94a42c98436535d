/*
 * Holds six required, non-null values (query id and text, object id, position, index name and user
 * token) as an immutable value type with field-by-field equality. It is usable with Java
 * serialization and with a custom kotlinx serializer. AlgoliaProductInfoSerializer builds
 * instances through the seen-mask constructor and writes them through the companion's write.
 * Element indices 0 to 5 must therefore line up across the serializer's descriptor, the bits of
 * seen and the write calls.
 */
package es.bridavia.tienda.model.product

import app.product.serializers.AlgoliaProductInfoSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.Serializable

/**
 * Decoding goes through the secondary constructor, whose mask check runs inside the first
 * argument, so a missing element is reported before any !! can throw. For example, input lacking
 * objectId leaves bit 2 clear and gives seen 59; 59 and 63 is 59, not 63, so construction fails.
 */
@Serializable(with = AlgoliaProductInfoSerializer::class)
class AlgoliaProductInfo(
    val queryId         : String,
    val query           : String,
    val objectId        : String,
    val position        : Int,
    val indexName       : String,
    val userToken       : String
) : java.io.Serializable{
   override fun toString(): String {
      return "AlgoliaProductInfo(queryId=$queryId, query=$query, objectId=$objectId, position=$position, indexName=$indexName, userToken=$userToken)"
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AlgoliaProductInfo) return false

      if (queryId != other.queryId) return false
      if (query != other.query) return false
      if (objectId != other.objectId) return false
      if (position != other.position) return false
      if (indexName != other.indexName) return false
      if (userToken != other.userToken) return false

      return true
   }

   override fun hashCode(): Int {
      // Folds in the same fields that equals compares, multiplying by 31 at each step, so equal
      // instances always hash alike; position adds its Int value directly.
      var result = queryId.hashCode()
      result = 31 * result + query.hashCode()
      result = 31 * result + objectId.hashCode()
      result = 31 * result + position
      result = 31 * result + indexName.hashCode()
      result = 31 * result + userToken.hashCode()
      return result
   }

    /** For AlgoliaProductInfoSerializer: seen has bit i set for each element i read; all six are required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, queryId: String?, query: String?, objectId: String?, position: Int, indexName: String?, userToken: String?) : this(
        queryId.also { if (seen and 63 != 63) throwMissingFieldException(seen, 63, AlgoliaProductInfoSerializer.INSTANCE.descriptor) }!!,
        query!!,
        objectId!!,
        position,
        indexName!!,
        userToken!!,
    )

    companion object {
        @JvmStatic
        fun write(self: AlgoliaProductInfo, output: CompositeEncoder, desc: SerialDescriptor) {
            // Every element is written unconditionally, in index order, so encoded output always
            // carries all six and satisfies the full mask of 63 when decoded again.
            output.encodeStringElement(desc, 0, self.queryId)
            output.encodeStringElement(desc, 1, self.query)
            output.encodeStringElement(desc, 2, self.objectId)
            output.encodeIntElement(desc, 3, self.position)
            output.encodeStringElement(desc, 4, self.indexName)
            output.encodeStringElement(desc, 5, self.userToken)
        }
    }
}
