/*
 * The key type that identifies MdcContext elements inside a coroutine context.
 */
package app.logging2;

import kotlin.coroutines.CoroutineContext;

public final class MdcContextKey implements CoroutineContext.Key<MdcContext> {
}
