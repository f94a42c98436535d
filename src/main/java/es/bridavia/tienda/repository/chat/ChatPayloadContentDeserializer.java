/*
 * Chooses the ChatPayloadContent subtype for a JSON object by its "type" string, "file", "text" or
 * "image", and lets the Gson context build that subtype from the same object. Any other value ends
 * in a JsonParseException that names the value.
 */
package es.bridavia.tienda.repository.chat;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import es.bridavia.tienda.model.chat.ChatPayloadContent;

import java.lang.reflect.Type;

public final class ChatPayloadContentDeserializer implements JsonDeserializer {

    @Override // com.google.gson.JsonDeserializer
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Object deserialize;
        JsonObject asJsonObject = json.getAsJsonObject();
        JsonElement jsonElement = asJsonObject.get("type");
        // A missing "type" key makes get return null, and this line throws NullPointerException
        // instead of the JsonParseException below.
        String asString = jsonElement.getAsString();
        if (asString != null) {
            // Switches on the hash first and confirms each case with equals, so a different string
            // with the same hash falls through to the exception.
            switch (asString.hashCode()) {
                case 3143036:
                    if (asString.equals("file")) {
                        deserialize = context.deserialize(asJsonObject, ChatPayloadContent.FilePayloadContent.class);
                        return (ChatPayloadContent) deserialize;
                    }
                    break;
                case 3556653:
                    if (asString.equals("text")) {
                        deserialize = context.deserialize(asJsonObject, ChatPayloadContent.TextPayloadContent.class);
                        return (ChatPayloadContent) deserialize;
                    }
                    break;
                case 100313435:
                    if (asString.equals("image")) {
                        deserialize = context.deserialize(asJsonObject, ChatPayloadContent.ImagePayloadContent.class);
                        return (ChatPayloadContent) deserialize;
                    }
                    break;
            }
        }
        // For example, "type": "video" matches no case and throws with the message "Unknown
        // ChatPayloadContent type: video".
        throw new JsonParseException("Unknown ChatPayloadContent type: " + asString);
    }
}
