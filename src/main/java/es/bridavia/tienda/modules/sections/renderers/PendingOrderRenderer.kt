/*
 * Binds one pending-order card from the OrderMini inside an OrderMiniRenderable. The status picks
 * the status icon and the button labels come from the renderable's two actions. For a Confirmed
 * order still before its confirmation time, only a countdown is driven. Otherwise a title and a
 * subtitle are chosen by status, and for incidences by incidence kind. onAttach forwards taps,
 * together with the order, to the optional HomeActionHandler, and onStop cancels the countdown's
 * timer.
 */
package es.bridavia.tienda.modules.sections.renderers

import app.productgrid.OrderActionMapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemPendingOrderWidgetBinding
import es.bridavia.tienda.model.order.OrderIncidence
import es.bridavia.tienda.model.order.OrderMini
import es.bridavia.tienda.model.order.OrderStatus
import es.bridavia.tienda.modules.order.renderable.DeliveryOn
import app.home.HomeActionHandler
import io.sentry.util.k_2
import java.util.Date
import app.order.renderable.OrderMiniRenderable
import app.order.renderable.OrderTextUtils

internal class PendingOrderRenderer(
    @JvmField val callback: HomeActionHandler?
) : BaseRenderer<OrderMiniRenderable, ItemPendingOrderWidgetBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemPendingOrderWidgetBinding =
        ItemPendingOrderWidgetBinding::inflate

    override fun bind() {
        val renderable: OrderMiniRenderable = item
        val orderMini: OrderMini = renderable.getOrderMini()
        // The object returned by getOrderRepository is the source of every getString lookup in
        // bind.
        val context = renderable.getOrderRepository()
        binding.tvOrderNumber.text = context.getString(R.string.purchase_number, orderMini.orderNumber)

        val status: OrderStatus = orderMini.status
        // Prepared, Incidence and Cancelled are matched by type with is, and the other statuses by
        // equality. If no case matches, k_2.b() is called and bind returns with only the order
        // number updated, so the rest of the reused card keeps its earlier values.
        val iconRes: Int = if (status == OrderStatus.Confirmed) {
            R.drawable.img_order_status_1
        } else if (status == OrderStatus.Preparing || status is OrderStatus.Prepared) {
            R.drawable.img_order_status_2
        } else if (status == OrderStatus.Delivering) {
            R.drawable.img_order_status_3
        } else if (status == OrderStatus.NextToDelivery) {
            R.drawable.img_order_status_next_to_delivery
        } else if (status == OrderStatus.Delivered) {
            R.drawable.img_order_status_4
        } else if (status is OrderStatus.Incidence || status is OrderStatus.Cancelled) {
            R.drawable.img_order_status_incidence
        } else {
            k_2.b()
            return
        }
        binding.ivStatusIcon.setImageResource(iconRes)
        // Both labels are mapped to string resources by OrderActionMapper: the primary one from
        // getAction and the secondary one from getStatusAction.
        binding.btnPrimary.setText(OrderActionMapper.getActionLabelRes(renderable.getAction()))
        binding.btnSecondary.setText(OrderActionMapper.getActionLabelRes(renderable.getStatusAction()))
        // The flag passed is true only when the status action is something other than NONE.
        e_2.o0(binding.btnSecondary, renderable.getStatusAction() != OrderMini.Action.NONE)

        val confirmationTimeDate: Date = orderMini.confirmationTime
        val showConfirmed: Boolean = orderMini.status == OrderStatus.Confirmed
        val due: Boolean = orderMini.isBeforeConfirmationTime(Date())
        // The countdown applies only when the status is Confirmed and isBeforeConfirmationTime is
        // true for now. A Confirmed order whose confirmation time has already passed falls through
        // to the title and subtitle texts instead.
        val shouldShowCountdown: Boolean = showConfirmed && due
        // The order group and the countdown group always receive opposite flags.
        e_2.o0(binding.orderGroup, !shouldShowCountdown)
        e_2.o0(binding.countdownGroup, shouldShowCountdown)
        if (shouldShowCountdown) {
            // The completion lambda is empty. The early return leaves tvOrderTitle and tvOrderDate
            // unchanged.
            binding.countdown.startCountdown(confirmationTimeDate) {}
            return
        }
        // Reached only when shouldShowCountdown is false.
        if (!shouldShowCountdown) {
            val text: String = when {
                // The title joins the start date's weekday, written with its first letter
                // capitalized, and its day and month. "EEEE" gives the full weekday name and "d
                // MMMM" gives the day number without padding, followed by the full month name.
                status == OrderStatus.Confirmed -> {
                    val dowPattern = "EEEE"
                    val calendarText = "d MMMM"
                    context.getString(
                        R.string.pending_order_date_title,
                        OrderTextUtils.capitalizeFirst(renderable.getAnalyticsTracker().format(orderMini.startDate, dowPattern)),
                        renderable.getAnalyticsTracker().format(orderMini.startDate, calendarText)
                    )
                }
                status == OrderStatus.Preparing -> {
                    context.getString(R.string.status_preparing)
                }
                status is OrderStatus.Prepared -> {
                    context.getString(R.string.purchase_status_prepared_name)
                }
                status == OrderStatus.Delivering -> {
                    // The DeliveryOn value comes from renderable.onClick with the order's start
                    // time. TODAY shows delivering_title, and any other value reuses the same
                    // weekday and date title as Confirmed.
                    when (renderable.onClick(orderMini.startTime)) {
                        DeliveryOn.TODAY -> context.getString(R.string.delivering_title)

                        else -> {
                            val dowPattern = "EEEE"
                            val calendarText = "d MMMM"
                            context.getString(
                                R.string.pending_order_date_title,
                                OrderTextUtils.capitalizeFirst(renderable.getAnalyticsTracker().format(orderMini.startDate, dowPattern)),
                                renderable.getAnalyticsTracker().format(orderMini.startDate, calendarText)
                            )
                        }
                    }
                }
                status == OrderStatus.NextToDelivery -> {
                    context.getString(R.string.next_order_title)
                }
                status == OrderStatus.Delivered -> {
                    context.getString(R.string.status_delivered)
                }
                // Both disrupted kinds share one title. An incidence kind not listed calls k_2.b()
                // and leaves bind before any text is set.
                status is OrderStatus.Incidence -> {
                    val statusIncidence: OrderStatus.Incidence = status
                    context.getString(
                        when (statusIncidence.getIncidence()) {
                            is OrderIncidence.DisruptedByCustomer,
                            is OrderIncidence.DisruptedBySystem -> {
                                R.string.status_incidence_disrupted
                            }
                            is OrderIncidence.Payment -> {
                                R.string.status_incidence_payment
                            }
                            is OrderIncidence.RepreparedWithPendingPayment -> {
                                R.string.reprepared_widget_title
                            }
                            else -> {
                                k_2.b()
                                return
                            }
                        }
                    )
                }
                // Cancelled orders get an empty title, and the subtitle below is empty too.
                status is OrderStatus.Cancelled -> {
                    ""
                }
                else -> {
                    k_2.b()
                    return
                }
            }
            binding.tvOrderTitle.text = text
            // Set on every bind, so a reused card goes back to black after showing an incidence in
            // orange.
            binding.tvOrderTitle.setTextColor(
                getColor(
                    if (renderable.getOrderMini().status is OrderStatus.Incidence)
                        R.color.orange_100
                    else R.color.black_100
                )
            )

            val text2: String = when {
                status == OrderStatus.Confirmed -> {
                    // The delivery window is the start and end times in H:mm, with no leading zero
                    // on the hour, so it reads as 9:00 and 13:30.
                    context.getString(
                        R.string.pending_order_confirmed_title,
                        renderable.getAnalyticsTracker().format(orderMini.startDate, "H:mm"),
                        renderable.getAnalyticsTracker().format(orderMini.endDate, "H:mm")
                    )
                }
                // Both preparation states hand the text to OrderTextUtils.pendingOrderText. It
                // receives the order, the string source, renderable.onClick and the date
                // formatter.
                status == OrderStatus.Preparing || status is OrderStatus.Prepared -> {
                    OrderTextUtils.pendingOrderText(
                        orderMini,
                        context,
                        renderable.onClick,
                        renderable.getAnalyticsTracker()
                    )
                }
                status == OrderStatus.Delivering -> {
                    val startHour = renderable.getAnalyticsTracker().format(orderMini.startDate, "H:mm")
                    val endHour = renderable.getAnalyticsTracker().format(orderMini.endDate, "H:mm")
                    // Uses the same DeliveryOn split as the title: today uses
                    // pending_order_detail_today, and any other day uses the Confirmed window text
                    // with the same two times.
                    when (renderable.onClick(orderMini.startTime)) {
                        DeliveryOn.TODAY -> context.getString(R.string.pending_order_detail_today, startHour, endHour)
                        else -> context.getString(R.string.pending_order_confirmed_title, startHour, endHour)
                    }
                }
                status == OrderStatus.NextToDelivery -> {
                    context.getString(R.string.next_order_widget_description)
                }
                status == OrderStatus.Delivered -> {
                    context.getString(R.string.service_rating_title)
                }
                // Unlike the title, the subtitle gives each disrupted kind its own description.
                // RepreparedWithPendingPayment is matched by equality here but by type in the
                // title.
                status is OrderStatus.Incidence -> {
                    context.getString(
                        when (status.getIncidence()) {
                            is OrderIncidence.DisruptedByCustomer -> {
                                R.string.status_incidence_disrupted_by_customer_description
                            }
                            is OrderIncidence.DisruptedBySystem -> {
                                R.string.status_incidence_disrupted_by_system_description
                            }
                            is OrderIncidence.Payment -> {
                                R.string.status_incidence_payment_description
                            }
                            OrderIncidence.RepreparedWithPendingPayment -> {
                                R.string.reprepared_payment_pending_widget_titile
                            }
                            else -> {
                                k_2.b()
                                return
                            }
                        }
                    )
                }
                status is OrderStatus.Cancelled -> {
                    ""
                }
                else -> {
                    k_2.b()
                    return
                }
            }
            binding.tvOrderDate.text = text2
            return
        }
        k_2.b()
    }

    override fun onStop() {
        // The ?. skips the call when the countdown has no timer, as on cards that never showed
        // one.
        binding.countdown.timer?.cancel()
    }

    override fun onAttach(rootView: View) {
        // callback may be null, in which case taps do nothing. item is read at tap time, so the
        // handler gets the order currently bound to the card.
        rootView.setOnClickListener { callback?.onClick(item.getOrderMini()) }
        binding.btnPrimary.setOnClickListener {
            callback?.onClick(item.getAction(), item.getOrderMini())
        }
        binding.btnSecondary.setOnClickListener {
            callback?.onClick(item.getStatusAction(), item.getOrderMini())
        }
    }
}
