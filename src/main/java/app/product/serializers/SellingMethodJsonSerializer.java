/*
 * A Gson serializer that writes a selling method as a JSON number equal to its enum ordinal, so
 * the first declared constant becomes 0. This is the ordinal, not the getValue code used by the
 * kotlinx serializer.
 */
package app.product.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import es.bridavia.tienda.model.product.SellingMethod;

import java.lang.reflect.Type;

public final class SellingMethodJsonSerializer implements JsonSerializer {
    @Override
    public JsonElement serialize(Object value, Type type, JsonSerializationContext jsonSerializationContext) {
        SellingMethod sellingMethod = (SellingMethod) value;
        // These getClass calls make null arguments fail with NullPointerException before a result
        // is built.
        sellingMethod.getClass();
        type.getClass();
        jsonSerializationContext.getClass();
        return new JsonPrimitive(sellingMethod.ordinal());
    }
}
