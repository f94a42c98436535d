/*
 * Turns a JSON object into one of two results. The result is SuggestionsLoading when the object
 * has number_of_expected_suggestions. Otherwise it is SuggestionsProducts built from the
 * suggested_products array, each entry decoded with Product's serializer through the same Json
 * instance. Only a JsonDecoder is accepted, and serialize always throws NotImplementedError.
 */
package app.shoppinglist;

import callbacks.DefaultDayCallback;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import errors.CoroutineErrors;

import es.bridavia.tienda.model.product.Product;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import json.JsonElements;
import kotlinx.serialization.json.JsonObject;

import kotlin.NotImplementedError;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlin.collections.CollectionsKt;

public final class SuggestionsResultSerializer implements KSerializer<Object> {
    public static final SuggestionsResultSerializer INSTANCE = new SuggestionsResultSerializer();

    /**
     * Class descriptor named SuggestionsResult with no type-parameter descriptors; its elements
     * come from the DefaultDayCallback(6) builder.
     */
    public static final SerialDescriptor descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.buildClassSerialDescriptor("SuggestionsResult", new SerialDescriptor[0], new DefaultDayCallback(6));

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        if (decoder instanceof JsonDecoder) {
            JsonDecoder jsonDecoder = (JsonDecoder) decoder;
            // The whole value is read as one JsonElement, which must be an object.
            JsonObject jsonObject = JsonElements.jsonObject(jsonDecoder.decodeJsonElement());
            JsonElement expectedSuggestions = (JsonElement) jsonObject.get("number_of_expected_suggestions");
            // The loading key wins: {"number_of_expected_suggestions": 3, "suggested_products":
            // []} gives SuggestionsLoading(3), and the array is never read.
            if (expectedSuggestions != null) {
                return new SuggestionsLoading(JsonElements.intValue(JsonElements.jsonPrimitive(expectedSuggestions)));
            }
            Object suggestedProducts = jsonObject.get("suggested_products");
            // A missing suggested_products key gives null here, so getClass() throws
            // NullPointerException.
            suggestedProducts.getClass();
            JsonArray array = JsonElements.jsonArray((JsonElement) suggestedProducts);

            // JsonArray is a collection, so the starting capacity is the array size; the default
            // of 10 applies only to non-collection iterables.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(array, 10));
            for (JsonElement element : (List<JsonElement>) array) {
                // getJson() reuses the caller's Json configuration for each nested Product.
                arrayList.add((Product) jsonDecoder.getJson().decodeFromJsonElement((DeserializationStrategy) Product.Companion.serializer(), element));
            }

            return new SuggestionsProducts(arrayList);
        }
        // Any non-JSON decoder ends up here; null is returned if fail returns.
        CoroutineErrors.fail("ShoppingListSuggestionsNewSerializer only works with JSON");
        return null;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ((SuggestionsState) value).getClass();
        // Thrown for every non-null value, so SuggestionsResult can only be decoded.
        throw new NotImplementedError("ShoppingListSuggestionsNewSerializer only supports deserialization");
    }
}
