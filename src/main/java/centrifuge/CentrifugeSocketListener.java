/*
 * OkHttp WebSocketListener that moves socket events onto the ChatClient's executor instead of
 * handling them on OkHttp's callback thread. Open, message, close and failure events are each
 * wrapped, together with this listener and the event's values, in a task that is submitted to that
 * executor. Each submission sits in a try block, so a RejectedExecutionException from an executor
 * that refuses work is dropped and never thrown into OkHttp. Closing works differently: it is
 * answered directly by closing the socket.
 */
package centrifuge;

import androidx.media3.exoplayer.l0_2;

import io.sentry.android.core.l1_2;

import java.util.concurrent.RejectedExecutionException;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public final class CentrifugeSocketListener extends WebSocketListener {
    public final ChatClient client;

    public CentrifugeSocketListener(ChatClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        try {
            this.client.executor.submit(new l0_2(this, code, reason));
        } catch (RejectedExecutionException ignored) {
            // executor no longer accepts tasks
        }
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        // Answering the peer's close frame with normal-closure code 1000 and no reason completes
        // the close handshake. OkHttp then delivers onClosed, which queues the close code and
        // reason for the executor.
        webSocket.close(1000, (String) null);
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable th, Response response) {
        super.onFailure(webSocket, th, response);
        try {
            // The task receives both the HTTP response, which OkHttp may pass as null, and the
            // throwable, so it can see why the socket failed.
            this.client.executor.submit(new androidx.fragment.app.e_2(this, 15, response, th));
        } catch (RejectedExecutionException ignored) {
            // executor no longer accepts tasks
        }
    }

    @Override
    public final void onMessage(WebSocket webSocket, ByteString byteString) {
        super.onMessage(webSocket, byteString);
        try {
            // Each binary frame becomes its own task. Frames are handed over in the order OkHttp
            // delivers them, and how they run after that depends on the executor.
            this.client.executor.submit(new io.sentry.android.replay.util.c_2(12, this, byteString));
        } catch (RejectedExecutionException ignored) {
            // executor no longer accepts tasks
        }
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        try {
            this.client.executor.submit(new l1_2(this, 10));
        } catch (RejectedExecutionException ignored) {
            // executor no longer accepts tasks
        }
    }
}
