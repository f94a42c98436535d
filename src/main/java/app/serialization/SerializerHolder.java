package app.serialization;

import app.serializers.SerializerObject;

import jl.d_2;

public final class SerializerHolder {
   public final d_2 serializer() {
      // Every call returns the same shared SerializerObject.INSTANCE.
      return SerializerObject.INSTANCE;
   }
}
