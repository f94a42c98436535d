/*
 * Builds a ChatSetup from a Gson JSON object. "id" is read as a string, and "auth" and "type" go
 * through the context as ChatAuth and ConnectionType. The "events" array is then converted item by
 * item. Each item's "type" string selects one of six ChatEvent subtypes; items with an unmatched
 * type are skipped, and a JsonParseException while building one event is recorded and skips only
 * that event. The event mapping is the same as in ChatDetailDeserializer, so a change to it
 * applies to both.
 */
package es.bridavia.tienda.repository.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import es.bridavia.tienda.model.chat.ChatAuth;
import es.bridavia.tienda.model.chat.ChatEvent;
import es.bridavia.tienda.model.chat.ChatSetup;
import es.bridavia.tienda.model.chat.ConnectionType;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;

public final class ChatSetupDeserializer implements JsonDeserializer {
    /**
     * Cast to CrashlyticsReporter when an event fails to parse, so any other ErrorReporter2
     * implementation throws ClassCastException at that point.
     */
    public final ErrorReporter2 errorReporter;

    public ChatSetupDeserializer(ErrorReporter2 errorReporter) {
        this.errorReporter = errorReporter;
    }

    @Override // com.google.gson.JsonDeserializer
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject asJsonObject = json.getAsJsonObject();
        JsonElement jsonElement = asJsonObject.get("id");
        String asString = jsonElement.getAsString();
        Object deserialize = context.deserialize(asJsonObject.get("auth"), ChatAuth.class);
        Object deserialize2 = context.deserialize(asJsonObject.get("type"), ConnectionType.class);
        // Without an "events" array this is null and the for loop throws NullPointerException; an
        // empty array gives an empty event list.
        JsonArray jsonArray = asJsonObject.getAsJsonArray("events");
        ArrayList arrayList = new ArrayList();
        for (JsonElement jsonElement2 : jsonArray) {
            JsonObject asJsonObject2 = jsonElement2.getAsJsonObject();
            ChatEvent chatEvent = null;
            try {
                JsonElement jsonElement3 = asJsonObject2.get("type");
                String asString2 = jsonElement3.getAsString();
                if (asString2 != null) {
                    // Matching is exact and case-sensitive, so "Queue:Updated" does not match the
                    // first case.
                    switch (asString2) {
                        case "queue:updated":
                            chatEvent = (ChatEvent) context.deserialize(asJsonObject2, ChatEvent.QueueEvent.class);
                            break;
                        case "conversation:agent_message":
                            chatEvent = (ChatEvent) context.deserialize(asJsonObject2, ChatEvent.AgentMessageEvent.class);
                            break;
                        case "conversation:user_message":
                            chatEvent = (ChatEvent) context.deserialize(asJsonObject2, ChatEvent.UserMessageEvent.class);
                            break;
                        case "support:agent_assigned":
                            chatEvent = (ChatEvent) context.deserialize(asJsonObject2, ChatEvent.AgentAssignedMessageEvent.class);
                            break;
                        case "conversation:released":
                            chatEvent = (ChatEvent) context.deserialize(asJsonObject2, ChatEvent.ChatReleasedEvent.class);
                            break;
                        case "conversation:updated":
                            chatEvent = (ChatEvent) context.deserialize(asJsonObject2, ChatEvent.ChatUpdatedEvent.class);
                            break;
                        default:
                            break;
                    }
                }
            } catch (JsonParseException e) {
                ((CrashlyticsReporter) this.errorReporter).recordException(e);
            }
            // Events that failed to parse or matched no case arrive here as null and are left out,
            // so the ChatSetup can hold fewer events than the array.
            if (chatEvent != null) {
                arrayList.add(chatEvent);
            }
        }
        return new ChatSetup(asString, (ChatAuth) deserialize, (ConnectionType) deserialize2, arrayList);
    }
}
