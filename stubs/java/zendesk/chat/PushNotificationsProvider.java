// Stand-in for Zendesk Chat's push provider (com.zendesk:chat): keeps the device's push token. See
// Chat.
package zendesk.chat;

public final class PushNotificationsProvider {

    private volatile String pushToken;

    public void registerPushToken(String token) {
        this.pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }
}
