/*
 * Gson adapter that chooses the suggestions state from which key the JSON object carries rather
 * than from a type field. The loading key is checked first, so an object that has both keys
 * becomes SuggestionsLoading.
 */
package app.shoppinglist.adapter

import app.shoppinglist.SuggestionsLoading
import app.shoppinglist.SuggestionsProducts
import app.shoppinglist.SuggestionsState
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import es.bridavia.tienda.model.product.Product
import java.lang.reflect.Type

/**
 * Picks the suggestions state from the shape of the object, as SuggestionsResultSerializer does:
 * "number_of_expected_suggestions" gives SuggestionsLoading, else "suggested_products" gives
 * SuggestionsProducts.
 */
class SuggestionsStateDeserializer : JsonDeserializer<SuggestionsState> {
    override fun deserialize(elem: JsonElement, type: Type, ctx: JsonDeserializationContext): SuggestionsState {
        // Gson's asJsonObject throws IllegalStateException when the element is an array or a
        // primitive.
        val obj = elem.asJsonObject
        // With the key present, a value of 3 gives SuggestionsLoading(3) and any
        // suggested_products are ignored.
        obj.get("number_of_expected_suggestions")?.let { return SuggestionsLoading(it.asInt) }
        val products = obj.get("suggested_products")
            ?: throw JsonParseException("Suggestions without number_of_expected_suggestions or suggested_products")
        // Each element goes back through the context as a Product, so the Product adapters
        // registered on that Gson apply. An empty array gives an empty product list.
        return SuggestionsProducts(products.asJsonArray.map { ctx.deserialize<Product>(it, Product::class.java) })
    }
}
