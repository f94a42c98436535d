// ktor's write Timeout (the guard of the channel writes below) is internal to ktor.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package es.bridavia.tienda.modules.login

import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.modules.startup.StartupPresenter
import es.bridavia.tienda.modules.startup.StartupView
import es.bridavia.tienda.modules.startup.fragment.StartupFragment
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

// Runs one of several callbacks, selected by [type], over the captured values.
public class CallbackWrapper(
    public val owner: Any?,
    public val first: Serializable?,
    public val second: Any?,
    public val type: Int,
) : (Any?) -> Unit {

    /**
     * Each branch casts the captured fields to the types it expects, so a type that does not match
     * the constructor arguments fails with ClassCastException only when the callback runs.
     */
    public override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val presenter = owner as LoginPresenter
                val firstValue = first as String
                val secondValue = second as String
                // The incoming value becomes the middle argument, between first and second.
                presenter.doLogin(firstValue, value as String, secondValue)
            }
            1 -> {
                val presenter = owner as StartupPresenter
                val firstValue = first as String
                val secondValue = second as String?
                val error = value as ResultException
                // The view is read from the presenter again at each step, and any step is skipped
                // while it is null.
                val startupView = presenter.view as StartupView?
                if (startupView != null) {
                    (startupView as BaseMvpFragment<*, *, *>).hideLoadingDialog()
                }
                // On Gone, the a_2 object is built from the fragment and first value and invoked
                // before the hosting activity is finished, if there is one.
                if (error is ResultException.Gone) {
                    val currentView = presenter.view as StartupView?
                    if (currentView != null) {
                        val fragment = currentView as StartupFragment
                        (
                            com.sdk.growthbook.network.a_2(22, fragment, firstValue)
                        ).invoke()
                        fragment.activity?.finish()
                    }
                } else {
                    // Any other error opens home with second, which may be null.
                    val currentView = presenter.view as StartupView?
                    if (currentView != null) {
                        (currentView as StartupFragment).openHome(secondValue)
                    }
                }
            }
            else -> {
                // Every type other than 0 and 1 writes the whole buffer to the channel, and
                // written keeps the byte count from the last write call.
                val guard = owner as io.ktor.network.util.Timeout?
                val written = first as Ref.IntRef
                val channel = second as WritableByteChannel
                val buffer = value as ByteBuffer
                // The inner loop stops when a write returns 0, and this outer loop then starts
                // again. With 10 bytes and writes of 6 then 0, written ends at 0 with 4 bytes
                // left, and another round follows.
                while (buffer.hasRemaining()) {
                    if (guard == null) {
                        do {
                            written.element = channel.write(buffer)
                        } while (buffer.hasRemaining() && written.element > 0)
                    } else {
                        // The timeout covers a single round of writes, and it is started again on
                        // each pass of the outer loop.
                        guard.start()
                        // The finally block pairs every start() with stop(), even when write throws.
                        try {
                            do {
                                written.element = channel.write(buffer)
                            } while (buffer.hasRemaining() && written.element > 0)
                        } finally {
                            guard.stop()
                        }
                    }
                }
            }
        }
    }
}
