/*
 * Rebuilds the order detail screen from a freshly fetched order and then runs the follow-up steps.
 * It first builds a list of plain item descriptors: a common header, then a block chosen by the
 * order status. It then turns each descriptor into a renderable and refills the fragment's
 * adapter. After that it may show the paid-success dialog, schedule a delayed action runner, hand
 * the order back to the calling activity and, on the first fetch only, track the load and restart
 * payment polling. It shares the presenter's `order`, `pollingJob` and `savedFlag` with the rest
 * of the presenter.
 */
package es.bridavia.tienda.modules.order.detail

import analytics.OrderDetailLoadedEvent
import android.app.Activity
import android.content.Intent
import blocks.CartSource
import blocks.DisruptedByCustomerItem
import blocks.DisruptedBySystemItem
import blocks.OrderDateSource
import blocks.OrderDetailSource
import blocks.OrderDetails
import blocks.OrderInfoSource
import blocks.OrderNoteSource
import blocks.OrderRepositoryHolder
import blocks.OrderSource
import blocks.OrderStatusSource
import blocks.OrderTotalSource
import blocks.PaymentIncidenceItem
import blocks.PendingPaymentSource
import blocks.PreparingItem
import blocks.RatableItem
import blocks.SectionTitleItem
import blocks.TextItem
import es.bridavia.tienda.common.result.DelayedExecutor
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.order.OrderIncidence
import es.bridavia.tienda.model.order.OrderStatus
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment
import io.sentry.util.k_2
import java.util.Date
import kotlinx.coroutines.launch
import android.content.ContextWrapper
import app.price.PriceSpanFormatter
import app.order.renderable.CartSummaryRenderable
import app.order.renderable.FooterRenderable
import app.order.renderable.HeaderRenderable
import app.order.renderable.OrderDateRenderable
import app.order.renderable.OrderDetailRenderable
import app.order.renderable.OrderInfoRenderable
import app.order.renderable.OrderNoteRenderable
import app.order.renderable.OrderSourceRenderable
import app.order.renderable.OrderStatusRenderable
import app.order.renderable.OrderTotalRenderable
import app.order.renderable.PendingOrderRenderable
import app.order.renderable.PlaceholderRenderable
import renderables.RatingRenderable
import app.order.renderable.RepreparedPendingPaymentRenderable
import app.order.renderable.SpacerRenderable
import app.order.renderable.StringsRenderable
import app.order.renderable.TextRenderable
import app.section.actions.FullWidthTextItem

@Suppress("LongMethod", "CyclomaticComplexMethod")
internal fun OrderDetailPresenter.handleOrderSuccess(
  order: Order,
  hadIncidence: Boolean,
  isUpdate: Boolean,
  isFirstFetch: Boolean,
) {
  // Stored before anything else because the polling check at the end reads `this.order` rather
  // than the parameter.
  this.order = order

  // True only when the previous state had an incidence and the new order no longer reports a
  // payment incidence, for example `hadIncidence = true` and `isPaymentIncidence = false`.
  val isPaidSuccess = hadIncidence && !order.isPaymentIncidence

  (view as OrderDetailFragment?)?.run {
    // Inside `with(actionHandler)` and the fragment's `run`, unqualified names such as
    // `statusTitle` resolve against either receiver.
    val items = with(actionHandler) {
      // `listOfNotNull` drops the edit message when `lastEditMessage` is null and the rating item
      // when the order is not ratable, so the header holds one to three items.
      listOfNotNull(
        order.lastEditMessage?.let { TextItem(it) },
        if (order.isRatable) RatableItem else null,
        SectionTitleItem(statusTitle),
      ) +
        when (val status = order.status) {
          is OrderStatus.Confirmed -> {
            // Every status branch ends with the same five items (summary title, cart, details
            // title, details, total); only the first item differs per status.
            listOf(
              when {
                // Compared against the current time, so the same order can show a different first
                // item depending on when it is loaded.
                order.isChangeWithinDay(Date()) -> OrderSource(order)
                else -> OrderInfoSource(order)
              },
              SectionTitleItem(summaryTitle),
              CartSource(order),
              SectionTitleItem(detailsTitle),
              OrderDetails(order),
              OrderTotalSource(order),
            )
          }

          is OrderStatus.Cancelled -> {
            listOf(
              OrderDetailSource(order),
              SectionTitleItem(summaryTitle),
              CartSource(order),
              SectionTitleItem(detailsTitle),
              OrderDetails(order),
              OrderTotalSource(order),
            )
          }

          is OrderStatus.Preparing -> {
            listOf(
              PreparingItem,
              SectionTitleItem(summaryTitle),
              CartSource(order),
              SectionTitleItem(detailsTitle),
              OrderDetails(order),
              OrderTotalSource(order),
            )
          }

          is OrderStatus.Prepared -> {
            listOf(
              OrderNoteSource(order),
              SectionTitleItem(summaryTitle),
              CartSource(order),
              SectionTitleItem(detailsTitle),
              OrderDetails(order),
              OrderTotalSource(order),
            )
          }

          is OrderStatus.Delivering -> {
            listOf(
              OrderStatusSource(order),
              SectionTitleItem(summaryTitle),
              CartSource(order),
              SectionTitleItem(detailsTitle),
              OrderDetails(order),
              OrderTotalSource(order),
            )
          }

          is OrderStatus.NextToDelivery -> {
            // Unlike the other branches, this first item is built without the order.
            listOf(
              OrderRepositoryHolder(),
              SectionTitleItem(summaryTitle),
              CartSource(order),
              SectionTitleItem(detailsTitle),
              OrderDetails(order),
              OrderTotalSource(order),
            )
          }

          is OrderStatus.Delivered -> {
            listOf(
              OrderDateSource(order),
              SectionTitleItem(summaryTitle),
              CartSource(order),
              SectionTitleItem(detailsTitle),
              OrderDetails(order),
              OrderTotalSource(order),
            )
          }

          is OrderStatus.Incidence -> {
            // `status` is already smart-cast here, so this cast and the `null` check always take
            // the non-null path.
            val orderStatus = order.status as? OrderStatus.Incidence

            if (orderStatus == null) {
              emptyList()
            } else {
              // Payment incidences and both disruption kinds add a fixed marker item, while a
              // reprepared order with pending payment adds a source built from the order.
              when (val incidence = orderStatus.incidence) {
                is OrderIncidence.Payment -> {
                  listOf(
                    PaymentIncidenceItem,
                    SectionTitleItem(summaryTitle),
                    CartSource(order),
                    SectionTitleItem(detailsTitle),
                    OrderDetails(order),
                    OrderTotalSource(order),
                  )
                }

                is OrderIncidence.DisruptedByCustomer -> {
                  listOf(
                    DisruptedByCustomerItem,
                    SectionTitleItem(summaryTitle),
                    CartSource(order),
                    SectionTitleItem(detailsTitle),
                    OrderDetails(order),
                    OrderTotalSource(order),
                  )
                }

                is OrderIncidence.DisruptedBySystem -> {
                  listOf(
                    DisruptedBySystemItem,
                    SectionTitleItem(summaryTitle),
                    CartSource(order),
                    SectionTitleItem(detailsTitle),
                    OrderDetails(order),
                    OrderTotalSource(order),
                  )
                }

                is OrderIncidence.RepreparedWithPendingPayment -> {
                  listOf(
                    PendingPaymentSource(order),
                    SectionTitleItem(summaryTitle),
                    CartSource(order),
                    SectionTitleItem(detailsTitle),
                    OrderDetails(order),
                    OrderTotalSource(order),
                  )
                }

                else -> {
                  // This `return` leaves `handleOrderSuccess` itself, so the adapter is left as it
                  // was and none of the later steps run.
                  k_2.b()
                  return
                }
              }
            }
          }

          else -> {
            // This `return` also exits the whole function before the adapter is touched or any
            // later step runs.
            k_2.b()
            return
          }
        }
    }

    // Cleared before mapping, so a `return` from inside the mapping below leaves the list empty.
    adapter.clearItems()

    // `mapNotNull` is inline, so a plain `return` inside it exits `handleOrderSuccess`, not just
    // the lambda.
    val renderables = items.mapNotNull { item ->
      // Items are skipped while the fragment is detached from its context
      val context = context ?: return@mapNotNull null

      // Every phraseResolver argument casts context to ContextWrapper, and any other context
      // type throws.
      when (item) {
        is CartSource -> CartSummaryRenderable(
          item,
          PriceSpanFormatter(context.resources),
          context as ContextWrapper,
        )
        is OrderDetailSource -> OrderDetailRenderable(
          item,
          dateFormatter,
        )
        is OrderInfoSource -> OrderInfoRenderable(
          item,
          dateFormatter,
          context as ContextWrapper,
        )
        is OrderSource -> OrderSourceRenderable(
          item,
          dateFormatter,
          context as ContextWrapper,
        )
        is OrderDateSource -> OrderDateRenderable(
          item,
          dateFormatter,
        )
        is OrderNoteSource -> OrderNoteRenderable(
          item,
          context as ContextWrapper,
        )
        is OrderStatusSource -> OrderStatusRenderable(
          item,
          dateFormatter,
          context as ContextWrapper,
        )
        is OrderTotalSource -> OrderTotalRenderable(
          item,
          context as ContextWrapper,
        )
        is OrderDetails -> PendingOrderRenderable(
          context as ContextWrapper,
          item,
          dateFormatter,
          crashReportingTool,
        )
        is PendingPaymentSource -> RepreparedPendingPaymentRenderable(
          item,
        )
        is SectionTitleItem -> FullWidthTextItem().apply {
          // Section titles carry only text and need no context, so they are built without the
          // cast.
          text = item.text
        }
        is OrderRepositoryHolder -> StringsRenderable(
          item,
          context as ContextWrapper,
        )
        // These items are matched by equality instead of `is`, and each one maps to a renderable
        // that takes no arguments.
        DisruptedByCustomerItem -> SpacerRenderable()
        DisruptedBySystemItem -> HeaderRenderable()
        PaymentIncidenceItem -> FooterRenderable()
        PreparingItem -> PlaceholderRenderable()
        RatableItem -> RatingRenderable()
        is TextItem -> TextRenderable(item.text)
        else -> {
          // Reached for any descriptor without a mapping; the `return` exits after the adapter was
          // cleared but before it is refilled.
          k_2.b()
          return
        }
      }
    }

    // Items are added in one batch and the whole adapter is refreshed, because the list was
    // replaced rather than edited.
    adapter.also {
      it.addItems(renderables)
      it.notifyDataSetChanged()
    }
  }

  // Shown after the list is rendered, whether or not the fragment was available to rebuild it.
  if (isPaidSuccess) {
    (view as OrderDetailFragment?)?.showPaidSuccessDialog()
  }

  // While `savedFlag` is false, every successful load schedules a new runner 300 ms later on
  // `resultHandler`.
  if (!savedFlag) {
    val orderDetailActionRunner = OrderDetailActionRunner(this, 0)
    val delayInMillis = 300L

    DelayedExecutor.executeAfterDelay(resultHandler, delayInMillis, orderDetailActionRunner)
  }

  // Only updates set the activity result, so the caller receives `RESULT_OK` with the new order
  // under the "order" extra.
  if (isUpdate) {
    (view as OrderDetailFragment?)?.activity?.setResult(
      Activity.RESULT_OK,
      Intent().putExtra("order", order),
    )
  }

  if (isFirstFetch) {
    // Tracked once per screen load, with the order id and the nested status value.
    dependencies.tracker.track(OrderDetailLoadedEvent(orderId, order.status.value.value, 5))

    // Polling restarts only for orders still waiting on payment; the old job is cancelled first so
    // two polling loops never share `pollingJob`.
    if (this.order?.isPaymentIncidence == true || this.order?.isRepreparedPendingPayment == true) {
      pollingJob?.cancel()
      pollingJob = scope.launch(
        block = {
          startRetryPaymentPooling(shouldCreateError = false)
        },
      )
    }
  }
}
