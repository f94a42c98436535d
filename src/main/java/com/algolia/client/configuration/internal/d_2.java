/*
 * Configures a client from a RendererRegistry. Kind 0 registers a JSON content converter built
 * from the registry's json settings, and every other kind copies the registry's log level and
 * logger into a logging configuration.
 */
package com.algolia.client.configuration.internal;

import events.ChannelEventListener;

import headers.ContentTypeMatcher;
import headers.ContentTypeMatcher2;
import headers.ContentTypes;

import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.j_2;
import io.ktor.client.plugins.logging.m_2;

import json.model.JsonConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rendering.RendererRegistry;

/** Applies the registry's JSON settings (kind 0) or logging settings (other kinds). */
public final class d_2 implements Function1 {
    public final int a;
    public final RendererRegistry b;

    public d_2(RendererRegistry registry, int kind) {
        this.a = kind;
        this.b = registry;
    }

    @Override
    public final Object invoke(Object t) {
        switch (a) {
            case 0:
                io.ktor.client.plugins.contentnegotiation.b_2 builder = (io.ktor.client.plugins.contentnegotiation.b_2) t;
                builder.getClass();
                // The cast throws ClassCastException if the registry's json is not a JsonConfig.
                JsonConfig jsonConfig = (JsonConfig) b.json;
                int version = io.ktor.serialization.kotlinx.json.b_2.a;
                ContentTypeMatcher matcher = ContentTypes.json;
                jsonConfig.getClass();
                matcher.getClass();
                io.ktor.serialization.kotlinx.e_2 converter = new io.ktor.serialization.kotlinx.e_2(jsonConfig);
                // When the matcher matches itself, the shared f_2.a is used; otherwise the matcher
                // is wrapped in a ChannelEventListener with kind 6.
                ContentTypeMatcher2 matcher2 = matcher.match(matcher) ? io.ktor.client.plugins.contentnegotiation.f_2.a : new ChannelEventListener(matcher, 6);
                io.ktor.client.plugins.contentnegotiation.a_2 registration = new io.ktor.client.plugins.contentnegotiation.a_2(converter, matcher, matcher2);
                // This appends, so invoking twice adds two registrations.
                builder.b.add(registration);
                return Unit.INSTANCE;
            default:
                m_2 loggingConfig = (m_2) t;
                loggingConfig.getClass();
                LogLevel level = (LogLevel)b.logLevel;
                // A null level throws here before anything is set, but a null logger fails after
                // the level has already been assigned.
                level.getClass();
                loggingConfig.e = level;
                j_2 logger = (j_2)b.logger;
                logger.getClass();
                loggingConfig.c = logger;
                return Unit.INSTANCE;
        }
    }
}
