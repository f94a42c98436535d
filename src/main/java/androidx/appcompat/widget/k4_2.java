package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.airbnb.deeplinkdispatch.DeepLink;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.deeplink.LinkMatcher;
import routing.ActivityLinkEntry;
import routing.HandlerLinkEntry;
import routing.HandlerResult;
import routing.IntentResult;
import routing.LinkEntry;
import routing.Route;
import routing.RouteHandler;
import routing.RouteResult;
import routing.TaskStackLinkEntry;

/**
 * The app's deep-link delegate (its own code under a library package name): holds the link
 * registries and turns a matched link into the screens it opens.
 */
public final class k4_2 {
    /** The registries a link is matched against. */
    public final List<LinkMatcher> a;
    /** Replacements for configurable path segments; none are configured. */
    public final Map<String, String> e;

    public k4_2(List<LinkMatcher> registries) {
        this.a = registries;
        this.e = Collections.emptyMap();
    }

    /**
     * Follows route for the link in sourceIntent. The screens get the link's placeholder values
     * and query parameters as string extras, plus the deep-link flag and the link itself. Fails
     * when the intent has no link, nothing matched, or the entry's method gave no intent.
     */
    public RouteResult d(Activity activity, Intent sourceIntent, Route route) {
        Uri data = sourceIntent.getData();
        if (data == null) {
            return new RouteResult(false, null, new IntentResult(null, null), null, "No Uri in given activity's intent.");
        }
        if (route == null) {
            return new RouteResult(false, null, new IntentResult(null, null), null,
                    "DeepLinkEntry cannot be found for " + data);
        }
        LinkEntry entry = route.entry;
        Bundle extras = new Bundle();
        for (Map<String, String> parameters : route.parametersByUri.values()) {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                extras.putString(parameter.getKey(), parameter.getValue());
            }
        }
        com.airbnb.deeplinkdispatch.a_2 uri = com.airbnb.deeplinkdispatch.a_2.e(data.toString(), false);
        if (uri != null) {
            for (String name : uri.h()) {
                List<String> values = uri.i(name);
                extras.putString(name, values.isEmpty() ? "" : values.get(values.size() - 1));
            }
        }
        extras.putBoolean(DeepLink.IS_DEEP_LINK, true);
        extras.putString(DeepLink.URI, data.toString());
        try {
            if (entry instanceof HandlerLinkEntry) {
                RouteHandler handler = (RouteHandler) instance(entry.handlerClass());
                return new RouteResult(true, route, new IntentResult(null, null), new HandlerResult(handler), null);
            }
            Intent intent = null;
            TaskStackBuilder taskStack = null;
            if (entry instanceof ActivityLinkEntry) {
                intent = new Intent(activity, entry.handlerClass());
            } else if (entry instanceof TaskStackLinkEntry) {
                Object result = invoke(entry.handlerClass(), ((TaskStackLinkEntry) entry).method, activity, extras);
                if (result instanceof TaskStackBuilder) {
                    taskStack = (TaskStackBuilder) result;
                    if (taskStack.getIntentCount() == 0) {
                        taskStack = null;
                    } else {
                        taskStack.editIntentAt(taskStack.getIntentCount() - 1).putExtras(extras);
                    }
                } else if (result instanceof Intent) {
                    intent = (Intent) result;
                }
            }
            if (intent != null) {
                if (intent.getAction() == null) {
                    intent.setAction(sourceIntent.getAction());
                }
                if (intent.getData() == null) {
                    intent.setData(data);
                }
                intent.putExtras(extras);
            }
            if (intent == null && taskStack == null) {
                return new RouteResult(false, route, new IntentResult(null, null), null, "Destination Intent is null!");
            }
            return new RouteResult(true, route, new IntentResult(intent, taskStack), null, null);
        } catch (ReflectiveOperationException e) {
            return new RouteResult(false, route, new IntentResult(null, null), null,
                    "Could not follow " + entry + ": " + e);
        }
    }

    /** Calls the static method with (Context, Bundle), (Context) or no arguments, whichever it takes. */
    private static Object invoke(Class<?> type, String name, Context context, Bundle extras)
            throws ReflectiveOperationException {
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            Class<?>[] parameters = method.getParameterTypes();
            if (parameters.length == 2) {
                return method.invoke(null, context, extras);
            } else if (parameters.length == 1) {
                return method.invoke(null, context);
            } else if (parameters.length == 0) {
                return method.invoke(null);
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    /** A Kotlin object's instance, or a new instance of the class. */
    private static Object instance(Class<?> type) throws ReflectiveOperationException {
        try {
            return type.getField("INSTANCE").get(null);
        } catch (NoSuchFieldException e) {
            return type.getDeclaredConstructor().newInstance();
        }
    }
}
