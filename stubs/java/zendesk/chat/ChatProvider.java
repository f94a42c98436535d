// Stand-in for Zendesk Chat's chat provider (com.zendesk:chat): the conversation, kept in memory.
// See Chat.
package zendesk.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatProvider {

    private volatile String department;

    private final List<String> messages = Collections.synchronizedList(new ArrayList<>());

    /** The department the conversation goes to; the callback, if any, is not called back. */
    public void setDepartment(String departmentName, Object callback) {
        this.department = departmentName;
    }

    public String getDepartment() {
        return department;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }
}
