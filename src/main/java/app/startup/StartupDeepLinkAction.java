/*
 * Deep-link action run from the startup fragment: when invoked, it opens the main screen and an
 * order detail screen together, then returns Unit. The int stored at construction is passed to the
 * order detail intent, which is built for the deep-link action with the home source.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;

import com.android.volley.toolbox.f_2;

import es.bridavia.tienda.model.order.OrderMini;
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter$Source;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.order.activity.OrderDetailActivity;
import es.bridavia.tienda.modules.startup.fragment.StartupFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import orderdetail.OrderDetailIntents;

public final class StartupDeepLinkAction implements Function0 {
   public final StartupFragment fragment;
   public final int requestCode;

   public StartupDeepLinkAction(StartupFragment fragment, int requestCode) {
      this.fragment = fragment;
      this.requestCode = requestCode;
   }

   @Override
   public final Object invoke() {
      Context context = this.fragment.getContext();
      // A fragment with no context, such as one already detached, makes the call do nothing.
      if (context != null) {
         int homeTab = MainActivity.TAB_HOME_INDEX;
         Intent mainIntent = f_2.p(context, 3, false, 12);
         // Flags are set only on the main intent; the order detail intent keeps whatever newIntent
         // gave it.
         mainIntent.setFlags(67174400);
         int detailRequestCode = OrderDetailActivity.REQUEST_CODE;
         OrderMini.Action action = OrderMini.Action.VIEW_FROM_DEEPLINK;
         ReviewOrderLinesPresenter$Source source = ReviewOrderLinesPresenter$Source.HOME;
         // Main screen first, so back from the order detail returns to it
         context.startActivities(new Intent[]{mainIntent, OrderDetailIntents.newIntent(context, this.requestCode, action, source)});
      }

      return Unit.INSTANCE;
   }
}
