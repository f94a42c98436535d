// Stand-in for Zendesk's Support Guide article screen (com.zendesk:support): only the builder the
// app calls, whose config() is handed to HelpCenterActivity. See HelpCenterActivity.
package zendesk.support.guide;

public final class ViewArticleActivity {

    private ViewArticleActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        /** The article settings, handed to HelpCenterActivity.Builder.show. */
        public Config config() {
            return new Config(contactUsButtonVisible);
        }
    }

    public static final class Config {
        public final boolean contactUsButtonVisible;

        Config(boolean contactUsButtonVisible) {
            this.contactUsButtonVisible = contactUsButtonVisible;
        }
    }
}
