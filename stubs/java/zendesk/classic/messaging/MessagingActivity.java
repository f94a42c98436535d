// Stand-in for Zendesk's classic messaging screen (com.zendesk:messaging, Zendesk's own repository,
// not served here): only the members the app calls. It shows the chat engine's conversation: the
// department and the messages the visitor sent.
package zendesk.classic.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import zendesk.chat.ChatEngine;
import zendesk.chat.ChatProvider;

public class MessagingActivity extends Activity {

    /** The engine this screen runs. */
    public Object a;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatEngine engine = ChatEngine.engine();
        a = engine;
        ChatProvider chat = engine.chatProvider();
        StringBuilder text = new StringBuilder();
        if (chat.getDepartment() != null) {
            text.append(chat.getDepartment()).append('\n');
        }
        for (String message : chat.getMessages()) {
            text.append('\n').append(message);
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }

    public static final class Builder {
        public Builder withEngines(Object... engines) {
            return this;
        }

        public void show(Context context, Object... configurations) {
            Intent intent = new Intent(context, MessagingActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
