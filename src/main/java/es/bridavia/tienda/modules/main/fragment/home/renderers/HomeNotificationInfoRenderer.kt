/*
 * Renders a full-width home notification into its view binding. bind copies the message into
 * tvMessage and passes the notification status through a_2.z to set loadingView and tvMessage with
 * opposite flags. onDetach makes the given root view report the current item to clickListener when
 * tapped, and bindingInflater exposes the generated inflate function as the binding factory.
 */
package es.bridavia.tienda.modules.main.fragment.home.renderers

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemHomeNotificationInfoBinding
import home.FullWidthNotification

class HomeNotificationInfoRenderer : BaseRenderer<FullWidthNotification, ItemHomeNotificationInfoBinding>() {

    /**
     * Optional callback; while it is null, a tap does nothing because of the safe call.
     */
    var clickListener: ((FullWidthNotification) -> Unit)? = null

    public override fun bind() {
        with(binding) {
            // The loading view and the message are shown alternately, depending on the notification status
            e_2.o0(loadingView, !a_2.z(item.notification.status))
            // Uses the same a_2.z result as the line above without negating it, so the two views
            // get opposite flags for the same status.
            e_2.o0(tvMessage, a_2.z(item.notification.status))
            tvMessage.text = item.notification.message
        }
    }

    public override fun onDetach(previousRoot: View) {
        previousRoot.setOnClickListener {
            // item is read when the tap happens, not when the listener is set, so the callback
            // gets whatever item the renderer holds at that moment.
            clickListener?.invoke(item)
        }
    }

    override val bindingInflater: Function3<LayoutInflater, ViewGroup, Boolean, ItemHomeNotificationInfoBinding> =
        ItemHomeNotificationInfoBinding::inflate
}
