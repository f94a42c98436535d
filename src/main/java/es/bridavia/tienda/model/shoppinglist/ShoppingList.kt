/*
 * Summarises a shopping list by id, name, thumbnail image strings and product count.
 */
package es.bridavia.tienda.model.shoppinglist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson uses the snake_case keys such as thumbnail_images; kotlinx uses the property names, since
 * no SerialName is given.
 */
@kotlinx.serialization.Serializable
data class ShoppingList(
    @Expose
    @SerializedName("id")
    val id: String,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("thumbnail_images")
    val thumbnailImages: List<String>,

    @Expose
    @SerializedName("products_quantity")
    val productsQuantity: Int
): Serializable
