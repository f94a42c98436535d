package ratingui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import es.bridavia.tienda.R

/**
 * The service rating's last screen when the thank-you step has actions: its finish button runs
 * onFinished, a tap anywhere else onClose.
 */
class ServiceRatingDoneFragment : Fragment() {
    @JvmField
    var onFinished: () -> Unit = { }

    @JvmField
    var onClose: () -> Unit = { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_service_rating_completed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnFinish)?.setOnClickListener { onFinished() }
        view.setOnClickListener { onClose() }
    }
}
