/*
 * Turns a Gson JSON object into a ChatDetail. "id" is read as a string, and "status" and "type" go
 * through the Gson context as ConversationStatus and ConnectionType. Each item of the "events"
 * array is mapped to a ChatEvent subtype by its own "type" string. Events with an unknown type are
 * left out, and so are events whose parsing throws JsonParseException, after the error is recorded
 * through the error reporter, so one bad event does not fail the whole chat. The events that
 * remain keep their array order.
 */
package es.bridavia.tienda.repository.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import es.bridavia.tienda.model.chat.ChatDetail;
import es.bridavia.tienda.model.chat.ChatEvent;
import es.bridavia.tienda.model.chat.ConnectionType;
import es.bridavia.tienda.model.chat.ConversationStatus;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;

public final class ChatDetailDeserializer implements JsonDeserializer {
    /**
     * Must be a CrashlyticsReporter at runtime, because deserialize casts it to that class when
     * recording a failed event.
     */
    public final ErrorReporter2 errorReporter;

    public ChatDetailDeserializer(ErrorReporter2 errorReporter) {
        this.errorReporter = errorReporter;
    }

    @Override // com.google.gson.JsonDeserializer
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject asJsonObject = json.getAsJsonObject();
        JsonElement jsonElement = asJsonObject.get("id");
        // A missing "id" makes get return null, so this line throws NullPointerException rather
        // than a parse error.
        String asString = jsonElement.getAsString();
        Object deserialize = context.deserialize(asJsonObject.get("status"), ConversationStatus.class);
        Object deserialize2 = context.deserialize(asJsonObject.get("type"), ConnectionType.class);
        // getAsJsonArray returns null when "events" is absent, and the loop below then throws; an
        // empty array yields a ChatDetail with no events.
        JsonArray jsonArray = asJsonObject.getAsJsonArray("events");
        ArrayList arrayList = new ArrayList();
        for (JsonElement jsonElement2 : jsonArray) {
            JsonObject asJsonObject2 = jsonElement2.getAsJsonObject();
            ChatEvent chatEvent = null;
            try {
                JsonElement jsonElement3 = asJsonObject2.get("type");
                // Only JsonParseException is caught below, so an event without a "type" key fails
                // the whole call with NullPointerException.
                String asString2 = jsonElement3.getAsString();
                if (asString2 != null) {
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
                        // Any other type string leaves chatEvent null, and the event is dropped
                        // without being reported.
                        default:
                            break;
                    }
                }
            } catch (JsonParseException e) {
                ((CrashlyticsReporter) this.errorReporter).recordException(e);
            }
            if (chatEvent != null) {
                arrayList.add(chatEvent);
            }
        }
        return new ChatDetail(asString, (ConversationStatus) deserialize, (ConnectionType) deserialize2, arrayList);
    }
}
