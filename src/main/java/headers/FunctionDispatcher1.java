/*
 * Kotlin one-argument function whose effect is chosen by kind. Kind 4 configures a JsonBuilder
 * with lenient decoding and a Date serializer, and every other kind does nothing and returns Unit.
 */
package headers;

import app.serialization3.DateSerializer;


import java.util.Date;
import java.util.HashMap;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.modules.SerializersModuleBuilder;


public final class FunctionDispatcher1 implements Function1 {
    public final int kind;

    public FunctionDispatcher1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        switch (this.kind) {
            case 4:
                JsonBuilder options = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(options, "<this>");
                // Unknown JSON keys are skipped, properties at their default values are still
                // written, and null properties are left out of the output instead of written as
                // null.
                options.setIgnoreUnknownKeys(true);
                options.setEncodeDefaults(true);
                options.setExplicitNulls(false);

                // Module with a contextual serializer for Date
                SerializersModuleBuilder builder = new SerializersModuleBuilder();
                // Registers DateSerializer.instance as the contextual serializer for Date.
                builder.contextual(Reflection.getOrCreateKotlinClass(Date.class), DateSerializer.instance);

                options.setSerializersModule(builder.build());
                return Unit.INSTANCE;

        }
        // Every other kind is library code (FunctionDispatcher1LibraryParts); nothing in the app builds it.
        return Unit.INSTANCE;
    }
}
