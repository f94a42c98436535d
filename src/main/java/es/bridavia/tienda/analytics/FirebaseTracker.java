/*
 * Forwards the app's analytics calls to Firebase Analytics, mapping the user name to the user ID,
 * events to logged events with a Bundle of parameters, and page values to user properties. init
 * sets the user ID and then launches a coroutine on the given dispatcher within the scope.
 */
package es.bridavia.tienda.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsListener;
import analytics.ClickEvent2;
import analytics.NamedProperties;
import analytics.NamedValue;
import analytics.PageViewListener;
import analytics.ScreenNameListener;

import app.config.RemoteConfigManager;

import kotlin.text.StringsKt;

import es.bridavia.tienda.common.extensions.ViewExtensions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FirebaseTracker implements AnalyticsListener, PageViewListener, ScreenNameListener {
    public final FirebaseAnalytics firebase;
    public final CoroutineDispatcher dispatcher;
    public final RemoteConfigManager settings;
    public final CoroutineScope scope;

    public FirebaseTracker(FirebaseAnalytics firebase, RemoteConfigManager settings, CoroutineScope scope, CoroutineDispatcher dispatcher) {
        this.firebase = firebase;
        this.settings = settings;
        this.scope = scope;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void trackName(String name) {
        this.firebase.setUserId(name);
    }

    @Override
    public final void track(NamedProperties event) {
        NamedProperties payload = (NamedProperties) ((ClickEvent2) event).payload;
        // Events whose payload reports itself resolved are not logged.
        if (payload.isResolved()) {
            return;
        }
        String name = payload.name2();
        // The event's properties are converted into the Bundle that Firebase expects as event
        // parameters.
        Bundle bundle = ViewExtensions.toBundle(event.properties());
        this.firebase.logEvent(name, bundle);
    }

    @Override
    public final void trackPage(NamedValue page) {
        // removePrefix drops one leading "$" only if it is present, so "$plan" becomes "plan"
        // while "plan" stays the same. String.valueOf turns a null value into the text "null"
        // rather than clearing the property.
        this.firebase.setUserProperty(StringsKt.removePrefix(page.name(), "$"), String.valueOf(page.value()));
    }

    @Override
    public final void init(String userId) {
        this.firebase.setUserId(userId);
        BuildersKt.launch(this.scope, this.dispatcher, CoroutineStart.DEFAULT, new FirebaseTracker$init$1(this, null));
    }
}
