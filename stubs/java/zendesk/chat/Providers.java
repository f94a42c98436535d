// Stand-in for Zendesk Chat's providers (com.zendesk:chat): see Chat.
package zendesk.chat;

public final class Providers {

    private final ChatProvider chatProvider = new ChatProvider();

    private final PushNotificationsProvider pushNotificationsProvider = new PushNotificationsProvider();

    public ChatProvider chatProvider() {
        return chatProvider;
    }

    public PushNotificationsProvider pushNotificationsProvider() {
        return pushNotificationsProvider;
    }
}
