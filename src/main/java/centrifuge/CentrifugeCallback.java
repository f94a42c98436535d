/*
 * Reply and failure callback tied to one sent Command. On a reply it drops the command's id from
 * the client's pendingCalls and passes the Reply to handleReply. On failure the action code
 * decides: code 0 submits a task carrying the command to the executor, and any other code removes
 * the pending call and closes the socket with code 1000.
 */
package centrifuge;

import callbacks.FailureCallback;
import callbacks.ReplyCallback;

import java.util.Objects;

import app.proto.messages.Command;
import app.proto.messages.Reply;

public final class CentrifugeCallback implements ReplyCallback, FailureCallback {
    public final int action;
    public final ChatClient client;
    public final Command entry;

    public CentrifugeCallback(ChatClient client, Command command, int action) {
        this.action = action;
        this.client = client;
        this.entry = command;
    }

    @Override
    public void onError(Throwable th) {
        switch (this.action) {
            case 0:
                this.client.executor.submit(new io.sentry.android.replay.util.c_2(11, this.client, this.entry));
                return;
            default:
                this.client.logger.getClass();
                Objects.toString(th);
                // The key is the boxed command id, which matches how sendSubscribeRequest
                // autoboxes getId() when it puts the future. Removing it before the close leaves
                // no entry behind for this command.
                this.client.pendingCalls.remove(Integer.valueOf(this.entry.getId()));
                this.client.webSocket.close(1000, "");
                return;
        }
    }

    @Override
    public void accept(Object reply) {
        Reply reply2 = (Reply) reply;
        this.client.pendingCalls.remove(Integer.valueOf(this.entry.getId()));
        // An Exception thrown by handleReply is printed and not rethrown. The pending entry was
        // removed above and stays removed either way.
        try {
            this.client.handleReply(reply2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
