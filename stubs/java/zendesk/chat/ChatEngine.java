// Stand-in for Zendesk Chat's messaging engine (com.zendesk:chat): the engine that
// MessagingActivity runs, the in-memory chat of Chat.INSTANCE. See Chat.
package zendesk.chat;

public final class ChatEngine {

    private ChatEngine() {
    }

    public static ChatEngine engine() {
        return new ChatEngine();
    }

    public ChatProvider chatProvider() {
        return Chat.INSTANCE.providers().chatProvider();
    }
}
