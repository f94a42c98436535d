// Stand-in for Zendesk Chat's configuration (com.zendesk:chat): whether the transcript and the
// pre-chat form are offered. See Chat.
package zendesk.chat;

public final class ChatConfiguration {

    public final boolean transcriptEnabled;

    public final boolean preChatFormEnabled;

    private ChatConfiguration(boolean transcriptEnabled, boolean preChatFormEnabled) {
        this.transcriptEnabled = transcriptEnabled;
        this.preChatFormEnabled = preChatFormEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean transcriptEnabled = true;
        private boolean preChatFormEnabled = true;

        public Builder withTranscriptEnabled(boolean enabled) {
            transcriptEnabled = enabled;
            return this;
        }

        public Builder withPreChatFormEnabled(boolean enabled) {
            preChatFormEnabled = enabled;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(transcriptEnabled, preChatFormEnabled);
        }
    }
}
