// Stand-in for Zendesk Chat (com.zendesk:chat, Zendesk's own repository, not served here): only the
// members the app calls. The chat engine keeps the conversation in memory: the department chosen,
// the push token and the visitor's messages, which the stand-in MessagingActivity shows.
package zendesk.chat;

public final class Chat {

    public static final Chat INSTANCE = new Chat();

    private final Providers providers = new Providers();

    private Chat() {
    }

    public Providers providers() {
        return providers;
    }
}
