/*
 * Forwards the app's analytics calls to an Amplitude client: events go to the core client and user
 * properties go out as identify operations. Event and user-property tracking catch any exception
 * thrown while sending and pass it to the error reporter, so analytics failures never reach the
 * caller. init also starts a coroutine on the given dispatcher within the scope and returns
 * without waiting for it.
 */
package es.bridavia.tienda.analytics;

import com.amplitude.core.events.IdentifyOperation;

import analytics.AnalyticsListener;
import analytics.ClickEvent2;
import analytics.NamedProperties;
import analytics.NamedValue;
import analytics.PageViewListener;
import analytics.ScreenNameListener;

import app.config.RemoteConfigManager;

import app.holder.TaggedHolder;

import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;

import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AmplitudeTracker implements AnalyticsListener, PageViewListener, ScreenNameListener {
    public final com.amplitude.android.b_2 amplitude;
    public final ErrorReporter2 logger;
    public final RemoteConfigManager configRepository;
    public final CoroutineScope scope;
    public final CoroutineDispatcher dispatcher;

    public AmplitudeTracker(com.amplitude.android.b_2 amplitude, ErrorReporter2 logger, RemoteConfigManager configRepository, CoroutineScope scope, CoroutineDispatcher dispatcher) {
        this.amplitude = amplitude;
        this.logger = logger;
        this.configRepository = configRepository;
        this.scope = scope;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void trackName(String name) {
        this.amplitude.j(name);
    }

    @Override
    public final void track(NamedProperties event) {
        // Events whose payload reports itself resolved are skipped. These casts sit outside the
        // try, so an event that is not a ClickEvent2 with a NamedProperties payload throws
        // ClassCastException to the caller.
        if (((NamedProperties) ((ClickEvent2) event).payload).isResolved()) {
            return;
        }
        try {
            com.amplitude.core.a_2.k(this.amplitude, ((NamedProperties) ((ClickEvent2) event).payload).name2(), event.properties(), 4);
        } catch (Exception e) {
            ((CrashlyticsReporter) this.logger).recordException2(e);
        }
    }

    @Override
    public final void trackPage(NamedValue page) {
        try {
            TaggedHolder taggedHolder = new TaggedHolder(17);
            Object value = page.value();
            // A non-null value becomes a SET operation, and a null value becomes an UNSET
            // operation with "-" as the placeholder value. For example, name "plan" with value
            // "pro" sets plan to "pro", while the same name with null unsets it. The else branch
            // cannot be reached, because i is only ever 0 or 1.
            int i = value != null ? 1 : 0;
            if (i == 1) {
                String name = page.name();
                taggedHolder.addOperation(IdentifyOperation.SET, name, value);
            } else if (i == 0) {
                String name2 = page.name();
                taggedHolder.addOperation(IdentifyOperation.UNSET, name2, "-");
            } else {
                throw new NoWhenBranchMatchedException();
            }
            com.amplitude.core.a_2 core = this.amplitude;
            z4.a_2 identifyEvent = new z4.b_2();
            LinkedHashMap userProperties;
            // Copy the collected operations while holding the holder's lock
            synchronized (taggedHolder) {
                userProperties = android.support.v4.media.session.a_2.h((LinkedHashMap) taggedHolder.getExtra());
            }
            // The copied operations become the identify event's user properties before the event
            // is handed to the core client.
            identifyEvent.N = userProperties;
            core.i(identifyEvent);
        } catch (Exception e) {
            ((CrashlyticsReporter) this.logger).recordException2(e);
        }
    }

    @Override
    public final void init(String name) {
        this.amplitude.j(name);
        // The name is applied synchronously; the coroutine runs later on the given dispatcher.
        BuildersKt.launch(this.scope, this.dispatcher, CoroutineStart.DEFAULT, new AmplitudeTracker$init$1(this, null));
    }
}
