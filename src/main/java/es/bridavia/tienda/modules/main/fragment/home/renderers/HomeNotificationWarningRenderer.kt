/*
 * Renders a warning notification on the home screen. bind only copies the notification message
 * into tvMessage, with no status-based visibility switch. onDetach makes the given root view pass
 * the current item to clickListener when tapped.
 */
package es.bridavia.tienda.modules.main.fragment.home.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemHomeNotificationWarningBinding
import home.NotificationItem

class HomeNotificationWarningRenderer : BaseRenderer<NotificationItem, ItemHomeNotificationWarningBinding>() {

    /**
     * Null by default; a tap then does nothing.
     */
    var clickListener: ((NotificationItem) -> Unit)? = null

    public override fun bind() {
        with(binding) {
            tvMessage.text = item.notification.message
        }
    }

    public override fun onDetach(previousRoot: View) {
        previousRoot.setOnClickListener {
            // item is read at tap time, so the callback receives the item currently held by the
            // renderer.
            clickListener?.invoke(item)
        }
    }

    override val bindingInflater: Function3<LayoutInflater, ViewGroup, Boolean, ItemHomeNotificationWarningBinding> =
        ItemHomeNotificationWarningBinding::inflate
}
