package app.logging2;

import app.errors.CoroutineErrors;

import com.bumptech.glide.f_2;

import java.util.Map;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlinx.coroutines.b2_2;

/**
 * Snapshot of the MDC map, taken once when the element is created.
 */
public final class MdcContext extends AbstractCoroutineContextElement implements b2_2 {

    public static final MdcContextKey KEY = new MdcContextKey();
    public final Map<String, String> contextMap;

    public MdcContext() {
        super(KEY);
        // Captured at construction time, so later MDC changes are not reflected here.
        this.contextMap = captureMdcMap();
    }

    // Copies the current MDC context map
    private static Map<String, String> captureMdcMap() {
        // CoroutineErrors.fail is called before f_2.b0() is used when it returns null.
        if (f_2.b0() == null) {
            CoroutineErrors.fail(
                    "MDCAdapter cannot be null. See also http://www.slf4j.org/codes.html#null_MDCA"
            );
        }
        return f_2.b0().p();
    }

    /**
     * A null map clears the current context instead of setting one.
     */
    public static void setContextMap(Map<String, String> contextMap) {
        if (contextMap != null) {
            // Both branches check f_2.b0() for null before calling it.
            if (f_2.b0() != null) {
                f_2.b0().v(contextMap);
            } else {
                CoroutineErrors.fail(
                        "MDCAdapter cannot be null. See also http://www.slf4j.org/codes.html#null_MDCA"
                );
            }
        } else {
            if (f_2.b0() != null) {
                f_2.b0().clear();
            } else {
                CoroutineErrors.fail(
                        "MDCAdapter cannot be null. See also http://www.slf4j.org/codes.html#null_MDCA"
                );
            }
        }
    }
}
