package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import es.bridavia.tienda.R
import es.bridavia.tienda.common.result.DelayedExecutor
import es.bridavia.tienda.common.result.PendingJobs

internal class ServiceRatingThankYouFragment : Fragment() {

    /**
     * This screen binds no views. It only shows the layout and finishes after a delay.
     */
    private val layoutId = R.layout.fragment_service_rating_thank_you
    @JvmField var onFinished: (() -> Unit) = { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            layoutId,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After 2000 ms the host is told to finish. onFinished is read when the delay ends, so a
        // host may assign it after the view is created. Nothing is called once this view is destroyed.
        val owner = viewLifecycleOwner
        DelayedExecutor.executeAfterDelay(PendingJobs.instance, 2000L) {
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                onFinished.invoke()
            }
        }
    }
}
