/*
 * Runs one branch per numeric kind, each casting payload, p1 and p2 to the types that kind
 * expects; a wrong pairing fails with a ClassCastException. Kinds 1, 2, 3 and 13 pass header names
 * and values on to another holder, kind 5 folds one context element into a running count, and kind
 * 6 updates a flag in each of a set's formats. Every kind returns Unit except kind 5, which
 * returns the new count.
 */
package app.dispatch2

// Library code that R8 merged into SwitchFunction (ktor header copying, kinds 1, 2, 3 and 13; the
// coroutines flow-invariant check, kind 5; kotlinx-datetime field toggling, kind 6): the libraries run
// their own copies and no app code builds these kinds. Moved here verbatim from SwitchFunction.kt; left
// out of the build (pom.xml, "left out on purpose").
import headers.RequestHeaders
import http.HeaderHolder
import io.ktor.client.engine.k_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.datetime.format.f_2
import kotlinx.datetime.internal.format.s_2
import kotlin.coroutines.CoroutineContext
            // Forwards merged request headers to another header callback.
            1 -> {
                val block = payload as SwitchFunction
                val name = p1 as String
                val values = p2 as List<String>
                // Both length and type headers are dropped; names in k_2.a get one call per value,
                // others one joined call, so ["a", "b"] becomes "a; b" for Cookie and "a,b"
                // otherwise.
                if ("Content-Length" != name && "Content-Type" != name) {
                    if (k_2.a.contains(name)) {
                        for (value in values) {
                            block.invoke(name, value)
                        }
                    } else {
                        val separator = if ("Cookie" == name) "; " else ","
                        block.invoke(name, values.joinToString(separator))
                    }
                }
                Unit
            }

            2 -> {
                val builder = payload as io.ktor.http.cio.k_2
                val name = p1 as String
                val value = p2 as String
                // Kind 2 skips Content-Length and Expect and passes every other pair to builder.a
                // unchanged.
                if (name != "Content-Length" && name != "Expect") {
                    builder.a(name, value)
                }
                Unit
            }

            3 -> {
                val holder = payload as HeaderHolder
                val name = p1 as String
                val values = p2 as List<String>
                holder.appendAll(name, values)
                Unit
            }

            // Counts the context elements shared with the collector's context; a job from
            // another coroutine means the flow is emitted concurrently.
            5 -> {
                val collector = payload as SafeCollector<*>
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                // Climbs from the emitted job through ScopeCoroutine parents until it reaches the
                // collector's job or a job of another kind; stopping anywhere but the collector's
                // job throws.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = element as Job?
                    while (emissionParentJob != null) {
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
                            break
                        }
                        emissionParentJob = emissionParentJob.parentHandle?.parent
                    }
                    if (emissionParentJob !== collectJob) {
                        val message = "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            emissionParentJob + ", expected child of " + collectJob +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        throw IllegalStateException(message)
                    }
                    // If neither context holds a job, the Job key adds nothing to the count.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE stays negative after the few increments the remaining elements
                    // can add, so one mismatch marks the whole count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }

            6 -> {
                val fields = payload as s_2
                val value = p2 as Boolean
                for (format in fields.b as Set<f_2>) {
                    // Each format's flag at p1 becomes value XOR its current state: true toggles
                    // it, false leaves it as it is.
                    val current = format.a.a.get(p1) == true
                    format.a.o(p1, value != current)
                }
                Unit
            }

            13 -> {
                val request = payload as RequestHeaders
                val name = p1 as String
                val values = p2 as List<String>
                request.builder.appendAll(name, values)
                Unit
            }

