/*
 * Groups deep-link entry points into nested objects whose @JvmStatic functions use @WebDeepLink to
 * declare the web paths they answer. The annotation is kept at runtime, so these paths can be read
 * by reflection. Functions that take a Context return either one Intent or a TaskStackBuilder. In
 * a TaskStackBuilder the first intent opens the main screen and the last opens the target
 * activity, so Back from the target lands on the main screen. Paths are listed with and without a
 * trailing slash where both forms are accepted, and segments in braces stand for variable parts.
 */
package es.bridavia.tienda.modules.startup.handler

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.modules.order.activity.OrderListActivity
import es.bridavia.tienda.modules.password.ResetPasswordActivity
import es.bridavia.tienda.modules.section.search.activity.SearchActivity
import es.bridavia.tienda.modules.startup.WebDeepLink
import navigation.MainNavigation

class DeepLinkEntryManager {
  object OrderDetailRestriction {
    @WebDeepLink("/user-area/orders/{order_id}", "/user-area/orders/{order_id}/")
    @JvmStatic
    fun intentForOrderDetail(): Intent? = null
  }

  object OrderDraftRestriction {
    @WebDeepLink("/user-area/orders/{order_id}/draft/", "/user-area/orders/{order_id}/draft//")
    @JvmStatic
    fun intentForOrderDetail(): Intent? = null
  }

  object LoginRestriction {
    @WebDeepLink("/user-area/orders", "/user-area/orders/")
    @JvmStatic
    fun intentForOrderListActivity(context: Context): TaskStackBuilder {
      // Assigning flags replaces any flags intentForTab already set instead of adding to them.
      val mainIntent = MainNavigation.intentForTab(context, 3, 4)
      // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NO_ANIMATION
      mainIntent.flags = 67174400
      val taskStackBuilder = TaskStackBuilder.create(context)
      val orderListIntent = Intent(context, OrderListActivity::class.java)
      // The first intent added sits at the bottom of the synthesized back stack, so the order list
      // opens above the main screen.
      taskStackBuilder.addNextIntent(mainIntent)
      taskStackBuilder.addNextIntent(orderListIntent)
      return taskStackBuilder
    }
  }

  object ProductDetailRestriction {
    @WebDeepLink(
      "/product/{product_id}",
      "/product/{product_id}/",
      "/product/{product_id}/{product_slug}",
      "/product/{product_id}/{product_slug}/",
    )
    @JvmStatic
    fun intentForProductDetail(): Intent? = null
  }

  object OnboardingRestriction {
    @WebDeepLink("/categories/")
    @JvmStatic
    fun intentForCategoriesScreen(context: Context): Intent {
      return MainNavigation.intentForSection(context, 1, false)
    }

    @WebDeepLink("/help", "/help/")
    @JvmStatic
    fun intentForHomeActivity(context: Context): Intent {
      // Unlike the categories entry, this passes true as the last argument and overwrites the
      // intent's flags.
      val intent = MainNavigation.intentForSection(context, 3, true)
      // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NO_ANIMATION
      intent.flags = 67174400
      return intent
    }

    @WebDeepLink("/password-recovery/{token}", "/password-recovery/{token}/")
    @JvmStatic
    fun intentForResetPasswordActivity(context: Context): Intent {
      return Intent(context, ResetPasswordActivity::class.java)
    }

    @WebDeepLink("/search-results")
    @JvmStatic
    fun intentForSearchActivity(context: Context): TaskStackBuilder {
      val mainIntent = MainNavigation.intentForTab(context, null, 6)
      // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NO_ANIMATION
      mainIntent.flags = 67174400
      val source = EventSource.Link
      val searchIntent = Intent(context, SearchActivity::class.java)
      // The EXTRA_SOURCE extra tells the search screen that it was opened from a link.
      searchIntent.putExtra("EXTRA_SOURCE", source)
      val taskStackBuilder = TaskStackBuilder.create(context)
      taskStackBuilder.addNextIntent(mainIntent)
      taskStackBuilder.addNextIntent(searchIntent)
      return taskStackBuilder
    }
  }

  object ServiceRatingRestriction {
    @WebDeepLink("/service-rating/{token}", "/service-rating/{token}/")
    @JvmStatic
    fun intentForServiceRating(): Intent? = null
  }

  object ZendeskChatRestriction {
    @WebDeepLink("/zendesk-chat")
    @JvmStatic
    fun intentForZendeskChat(): Intent? = null
  }
}
