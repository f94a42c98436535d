/*
 * Returns the shared SerializerObject instance as the KSerializer on every call.
 */
package app.serialization;

import app.serializers.SerializerObject;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
   public final KSerializer serializer() {
      return SerializerObject.INSTANCE;
   }
}
