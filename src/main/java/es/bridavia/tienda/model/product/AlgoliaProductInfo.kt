package es.bridavia.tienda.model.product

import kotlinx.serialization.Serializable

/**
 * Has no Gson annotations, so every field is keyed by its own name. All six are non-null, and all
 * six take part in equals and hashCode.
 */
@Serializable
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
      var result = queryId.hashCode()
      result = 31 * result + query.hashCode()
      result = 31 * result + objectId.hashCode()
      // position is already an Int, so it is folded in directly instead of through hashCode().
      result = 31 * result + position
      result = 31 * result + indexName.hashCode()
      result = 31 * result + userToken.hashCode()
      return result
   }
}
