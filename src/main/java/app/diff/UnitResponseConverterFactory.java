/*
 * Stateless factory, shared through INSTANCE, that gives Unit responses the closing converter and
 * returns null for every other type.
 */
package app.diff;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class UnitResponseConverterFactory extends Converter.Factory {
    public static final UnitResponseConverterFactory INSTANCE = new UnitResponseConverterFactory();

    @Override
    public final Converter responseBodyConverter(final Type type, final Annotation[] annotations, final Retrofit retrofit) {
        // Null arguments throw NullPointerException through these getClass calls.
        type.getClass();
        annotations.getClass();
        retrofit.getClass();
        return type.equals(Unit.class) ? ResponseBodyCloser.CLOSE_MODE : null;
    }
}
