/*
 * Lets descriptors carry the discriminator key provider. annotationType, discriminator, equals and
 * toString all describe that one fixed key, and the Ceca and Redsys serializers each attach a new
 * instance.
 */
package es.bridavia.tienda.model.payment;

import kotlinx.serialization.json.JsonClassDiscriminator;

// Runtime instance of @JsonClassDiscriminator("provider")
public final class JsonProviderDiscriminator implements JsonClassDiscriminator {
    @Override
    public final Class annotationType() {
        return JsonClassDiscriminator.class;
    }

    @Override
    public final String discriminator() {
        return "provider";
    }

    @Override
    public final boolean equals(Object obj) {
        // This instance equals any JsonClassDiscriminator whose key is provider, whatever its
        // concrete class.
        return (obj instanceof JsonClassDiscriminator) && "provider".equals(((JsonClassDiscriminator) obj).discriminator());
    }

    @Override
    public final int hashCode() {
        // A fixed value, so every instance hashes the same.
        return -283901291;
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=provider)";
    }
}
