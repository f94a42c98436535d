/*
 * Shaped as a CoroutineContext.fold operation with a Unit accumulator, it copies each context
 * element into the next free slot of a shared array.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ContextCollector(
	private val contexts: Array<CoroutineContext>,
	private val index: Ref.IntRef,
) : (Unit, CoroutineContext.Element) -> Unit {

	override fun invoke(element: Unit, elem: CoroutineContext.Element) {
		// Writes at the current index, then advances it. Starting from 0, three elements fill
		// slots 0 to 2 and leave index at 3, so the array needs room for every element.
		contexts[index.element++] = elem
	}
}
