/*
 * Registers the orders-list web paths, with and without trailing slash, on the store prefixes from
 * WebDeepLink; the annotated static method returns a task stack that OrderListActivity builds from
 * the given context.
 */
package es.bridavia.tienda.modules.deeplink.handler;

import android.content.Context;

import androidx.core.app.TaskStackBuilder;

import es.bridavia.tienda.modules.deeplink.WebDeepLink;
import es.bridavia.tienda.modules.order.activity.OrderListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkEntryManager$LoginRestriction {
    private DeepLinkEntryManager$LoginRestriction() {
    }

    @WebDeepLink({"/user-area/orders", "/user-area/orders/"})
    public static final TaskStackBuilder intentForOrderListActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return OrderListActivity.Companion.createTaskStackBuilder(context);
    }
}
