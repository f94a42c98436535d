/*
 * Gson adapter that stores a SourceOperation as a plain JSON string. Reading takes the element's
 * text and passes it unchanged to SourceOperationFactory.parse. Writing wraps the text from
 * toSignedString in a JsonPrimitive.
 */
package app.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import es.bridavia.tienda.model.orderline.SourceOperation;
import es.bridavia.tienda.model.orderline.SourceOperationFactory;

import java.lang.reflect.Type;

public final class SourceOperationAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement jSONStringer, Type json, JsonDeserializationContext context) {
        jSONStringer.getClass();
        json.getClass();
        context.getClass();
        // getAsString fails on objects and arrays, so the element must be a primitive string.
        String asString = jSONStringer.getAsString();
        SourceOperationFactory operation = SourceOperationFactory.INSTANCE;
        asString.getClass();
        operation.getClass();
        return SourceOperationFactory.parse(asString);
    }

    @Override
    public final JsonElement serialize(Object token,  Type context, JsonSerializationContext bytes) {
        // The unchecked cast throws ClassCastException if Gson passes any other type.
        SourceOperation jsonWriter = (SourceOperation) token;
        jsonWriter.getClass();
        context.getClass();
        bytes.getClass();
        return new JsonPrimitive(jsonWriter.toSignedString());
    }
}
