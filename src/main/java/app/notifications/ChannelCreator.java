/*
 * Registers the app's notification channels: createChannels reads a localized title and
 * description for each of three channels from context, builds each channel with a fixed ID,
 * importance and vibration on, and hands all three to notificationManager in one batch. It then
 * deletes a retired chat channel ID. No state is kept between calls, so the method can run again
 * with the same result.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import es.bridavia.tienda.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChannelCreator {

    public final Context context;

    public final NotificationManager notificationManager;

    public ChannelCreator(Context context, NotificationManager notificationManager) {
        this.context = context;
        this.notificationManager = notificationManager;
    }

    public final void createChannels() {
        // Notification channels only exist from API 26 on
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        Context context = this.context;
        String chatTitle = context.getString(R.string.push_channel_chat_title);
        String chatDescription = context.getString(R.string.push_channel_chat_description);
        // The third argument is the importance: chat uses 4 (IMPORTANCE_HIGH), orders 3
        // (IMPORTANCE_DEFAULT) and early orders 2 (IMPORTANCE_LOW); once a device has a channel,
        // re-creating it here does not raise its importance.
        NotificationChannel chatChannel = new NotificationChannel("chat_msg_notification_channel_id", chatTitle, 4);
        chatChannel.setDescription(chatDescription);
        chatChannel.enableVibration(true);
        String orderTitle = context.getString(R.string.push_channel_order_title);
        String orderDescription = context.getString(R.string.push_channel_order_description);
        NotificationChannel orderChannel = new NotificationChannel("order_notification_channel_id", orderTitle, 3);
        orderChannel.setDescription(orderDescription);
        orderChannel.enableVibration(true);
        String earlyOrderTitle = context.getString(R.string.push_channel_early_order_title);
        String earlyOrderDescription = context.getString(R.string.push_channel_early_order_description);
        NotificationChannel earlyOrderChannel = new NotificationChannel("early_order_notification_channel_id", earlyOrderTitle, 2);
        earlyOrderChannel.setDescription(earlyOrderDescription);
        earlyOrderChannel.enableVibration(true);

        List elements = CollectionsKt.listOf(new NotificationChannel[]{chatChannel, orderChannel, earlyOrderChannel});

        NotificationManager notificationManager = this.notificationManager;
        // The retired ID is deleted after the new channels are registered; it differs from every
        // ID in the batch, so none of the three channels is removed.
        notificationManager.createNotificationChannels(elements);
        // Remove the old chat channel
        notificationManager.deleteNotificationChannel("chat_notification_channel_id");
    }
}
