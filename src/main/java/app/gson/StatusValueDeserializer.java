/*
 * Gson deserializer that reads a StatusValue from a JSON string by passing its text unchanged to
 * StatusValueFactory.parse.
 */
package app.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import es.bridavia.tienda.model.order.StatusValue;

import java.lang.reflect.Type;

import app.order.serializers.StatusValueFactory;

public final class StatusValueDeserializer implements JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement factory, Type packageName, JsonDeserializationContext depth) {
        factory.getClass();
        packageName.getClass();
        depth.getClass();
        // The element must be a primitive, because getAsString fails on objects and arrays.
        String asString = factory.getAsString();
        StatusValueFactory operation = StatusValue.Companion;
        asString.getClass();
        operation.getClass();
        return StatusValueFactory.parse(asString);
    }
}
