/*
 * Implements in code the JsonClassDiscriminator annotation with the key type, which the chat event
 * serializers attach to their descriptors.
 */
package es.bridavia.tienda.model.chat;

import kotlinx.serialization.json.JsonClassDiscriminator;

public final class ChatEventDiscriminator implements JsonClassDiscriminator {
    public Class annotationType() {
        return JsonClassDiscriminator.class;
    }

    public boolean equals(Object obj) {
        // Equal to any JsonClassDiscriminator whose key is also type. hashCode returns a fixed
        // constant.
        return (obj instanceof JsonClassDiscriminator) && "type".equals(((JsonClassDiscriminator) obj).discriminator());
    }

    public String discriminator() {
        return "type";
    }

    public int hashCode() {
        return 705071198;
    }

    public String toString() {
        return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=" + "type" + ')';
    }
}
