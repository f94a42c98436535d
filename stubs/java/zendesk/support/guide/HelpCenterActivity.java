// Stand-in for Zendesk's Support Guide help centre (com.zendesk:support, Zendesk's own repository,
// not served here): only the members the app calls. It opens a plain help screen; the article
// settings handed to it (ViewArticleActivity.builder().config()) apply to the articles it opens.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class HelpCenterActivity extends Activity {

    static final String EXTRA_CONTACT_US = "zendesk.support.guide.CONTACT_US";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getApplicationInfo().loadLabel(getPackageManager()));
        setContentView(view);
    }

    public static final class Builder {
        private boolean contactUsButtonVisible = true;
        private boolean showConversationsMenuButton = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public Builder withShowConversationsMenuButton(boolean show) {
            showConversationsMenuButton = show;
            return this;
        }

        public void show(Context context, Object... configurations) {
            Intent intent = new Intent(context, HelpCenterActivity.class);
            intent.putExtra(EXTRA_CONTACT_US, contactUsButtonVisible);
            intent.putExtra("zendesk.support.guide.CONVERSATIONS_MENU", showConversationsMenuButton);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
