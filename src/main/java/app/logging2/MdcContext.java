/*
 * A coroutine context element that carries a snapshot of the SLF4J MDC map into every thread the
 * coroutine runs on. The snapshot is taken when the element is constructed. On each resume,
 * updateThreadContext saves the thread's current MDC and installs the snapshot, and
 * restoreThreadContext puts the saved map back afterwards. A null map clears the thread's MDC
 * instead of setting it.
 */
package app.logging2;

import errors.CoroutineErrors;

import org.slf4j.MDC;

import java.util.Map;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

public final class MdcContext extends AbstractCoroutineContextElement implements ThreadContextElement {

    /**
     * One shared key means a coroutine context holds at most one MdcContext. Adding another
     * replaces the existing one.
     */
    public static final MdcContextKey KEY = new MdcContextKey();
    public final Map<String, String> contextMap;

    public MdcContext() {
        super(KEY);
        // The map is captured on the constructing thread, so MDC values set after construction are
        // not carried.
        this.contextMap = captureMdcMap();
    }

    // Copies the current MDC context map
    private static Map<String, String> captureMdcMap() {
        // CoroutineErrors.fail is called before MDC.getMDCAdapter() is used when it returns null.
        if (MDC.getMDCAdapter() == null) {
            CoroutineErrors.fail(
                    "MDCAdapter cannot be null. See also http://www.slf4j.org/codes.html#null_MDCA"
            );
        }
        return MDC.getMDCAdapter().getCopyOfContextMap();
    }

    public static void setContextMap(Map<String, String> contextMap) {
        // A null map, for example a snapshot taken from an empty MDC, clears the thread's MDC
        // instead of installing a map.
        if (contextMap != null) {
            // Both branches check MDC.getMDCAdapter() for null before calling it.
            if (MDC.getMDCAdapter() != null) {
                MDC.getMDCAdapter().setContextMap(contextMap);
            } else {
                CoroutineErrors.fail(
                        "MDCAdapter cannot be null. See also http://www.slf4j.org/codes.html#null_MDCA"
                );
            }
        } else {
            if (MDC.getMDCAdapter() != null) {
                MDC.getMDCAdapter().clear();
            } else {
                CoroutineErrors.fail(
                        "MDCAdapter cannot be null. See also http://www.slf4j.org/codes.html#null_MDCA"
                );
            }
        }
    }

    @Override
    public Object updateThreadContext(CoroutineContext context) {
        // The coroutine machinery hands the returned map back to restoreThreadContext, which puts
        // the thread's previous MDC back.
        Map<String, String> oldState = captureMdcMap();
        setContextMap(contextMap);
        return oldState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void restoreThreadContext(CoroutineContext context, Object oldState) {
        // oldState is the map that updateThreadContext returned, which is why the cast is
        // unchecked.
        setContextMap((Map<String, String>) oldState);
    }
}
