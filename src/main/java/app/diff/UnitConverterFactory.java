/*
 * Response converter factory that answers only for a Unit return type. Each time it does, it
 * records a RuntimeException through the error reporter and then hands out the shared closing
 * converter. Any other type gets null, so Retrofit tries the next factory.
 */
package app.diff;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;

import kotlin.Unit;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class UnitConverterFactory extends Converter.Factory {
    public final ErrorReporter2 errorReporter;

    public UnitConverterFactory(final ErrorReporter2 errorReporterCrashlytics) {
        super();
        errorReporterCrashlytics.getClass();
        this.errorReporter = errorReporterCrashlytics;
    }

    @Override
    public final Converter responseBodyConverter(
        final Type type,
        final Annotation[] annotations,
        final Retrofit retrofit
    ) {
        type.getClass();
        annotations.getClass();
        retrofit.getClass();
        // Reporting happens when the converter is created, so it fires once per converter lookup
        // rather than once per response.
        if (type.equals(Unit.class)) {
            RuntimeException exception = new RuntimeException("UnitConverter is being used for type " + type);
            ((CrashlyticsReporter) this.errorReporter).recordException2(exception);
            return ResponseBodyCloser.UNIT_MODE;
        }
        return null;
    }
}
