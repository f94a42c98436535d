/*
 * Callback chosen by the kind field: kind 0 registers a handler on a client plugin builder, 1
 * formats an error as text, 2 fills missing application-id and api-key headers on a request, and
 * any other kind sets lenient JSON options. Only kind 1 returns something other than Unit.
 */
package com.algolia.client.configuration.internal;

import io.ktor.client.plugins.api.g_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.slf4j.helpers.i;

/** Callback whose behaviour is selected by {@link #a}. */
public final class a_2 implements Function1 {
    public final int a;
    public a_2(int kind) {
        a = kind;
    }


    @Override
    public final Object invoke(Object t) {
        // Each getClass call below null-checks the argument, and each cast throws
        // ClassCastException if the argument type does not match the kind.
        switch (a) {
            case 0:
                io.ktor.client.plugins.api.b_2 pluginBuilder = (io.ktor.client.plugins.api.b_2) t;
                pluginBuilder.getClass();
                pluginBuilder.a(g_2.c, new GzipPluginKt$GzipCompression$1$1(3, null));

                break;
            case 1:
                app.network.host.ErrorInfo errorInfo = (app.network.host.ErrorInfo) t;
                errorInfo.getClass();
                StringBuilder sb = new StringBuilder();

                sb.append(errorInfo.message);

                // For message "Timeout" and details "host down" the result is "Timeout (host
                // down)"; with null details it is just "Timeout".
                String str = errorInfo.details;
                if (str != null) {
                    sb.append(" (");
                    sb.append(str);
                    sb.append(")");
                }

                return sb.toString();
            case 2:
                io.ktor.client.plugins.c_2 requestBuilder = (io.ktor.client.plugins.c_2) t;
                requestBuilder.getClass();
                http.HeaderHolder headers = requestBuilder.a;
                headers.getClass();

                Map map = (Map) headers.values;

                // Headers already present keep their values; only absent ones get defaults.
                if (!map.containsKey("x-algolia-application-id")) {
                    i.p(requestBuilder, "x-algolia-application-id", "YOUR_APPLICATION_ID");
                }
                if (!map.containsKey("x-algolia-api-key")) {
                    i.p(requestBuilder, "x-algolia-api-key", "YOUR_API_KEY");
                }

                return Unit.INSTANCE;
            default:
                kotlinx.serialization.json.JsonBuilder requestOptions = (kotlinx.serialization.json.JsonBuilder) t;
                requestOptions.getClass();
                requestOptions.setLenient(true);
                requestOptions.setIgnoreUnknownKeys(true);

                requestOptions.setCoerceInputValues(true);
                requestOptions.setEncodeDefaults(true);

                break;

        }
        return Unit.INSTANCE;

    }

    /**
     * owner is not stored; only kind affects behaviour.
     */
    public a_2(Object owner, int kind) {
        a = kind;
    }
}
