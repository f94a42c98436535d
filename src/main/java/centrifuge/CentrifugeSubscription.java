/*
 * Holds the state of one channel subscription on a ChatClient: its SubscriptionState, token, the
 * stream position used for recovery, scheduled timer futures, and futures of publications awaiting
 * a result. sendSubscribeRequest builds a subscribe command, registers a future in the client's
 * pendingCalls under a new command id, and sends the serialized command over the client's
 * WebSocket. scheduleResubscribe runs that send again after a delay through SubscriptionAction,
 * but only while the state is SUBSCRIBING. unsubscribe cancels the timer that matches the current
 * state, switches to UNSUBSCRIBED, and fails every pending publication.
 */
package centrifuge;

import app.dispatch.DispatchCallback;

import events.ChannelEventListener;

import io.github.centrifugal.centrifuge.ClientState;
import io.github.centrifugal.centrifuge.SubscriptionState;
import io.github.centrifugal.centrifuge.SubscriptionStateError;
import io.ktor.network.tls.i;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.proto.messages.Command;
import messages.CommandBuilder;
import app.proto.messages.SubscribeRequest;
import app.proto.messages.SubscribeRequestBuilder2;

import okhttp3.WebSocket;

import okio.ByteString;

public final class CentrifugeSubscription {
    public final String channel;
    public final ChatClient client;
    public final ChannelEventListener eventListener;
    public final i backoff;
    public final i retryPolicy;
    public String token;
    public byte[] pendingData;
    public ScheduledFuture refreshTask;
    public ScheduledFuture resubscribeTask;
    /**
     * Volatile so that a state change made on one thread is seen by the executor and scheduler
     * tasks that read it before acting.
     */
    public volatile SubscriptionState state;
    /**
     * Raw map whose values are futures. unsubscribe hands each one a SubscriptionStateError and
     * then empties the map.
     */
    public final ConcurrentHashMap pendingPublications;
    public boolean recovered;
    /**
     * When true, sendSubscribeRequest copies streamOffset and streamEpoch into the request.
     */
    public boolean recovering;
    public long streamOffset;
    public String streamEpoch;
    /**
     * Passed as the attempt number when the resubscribe delay is computed, and incremented after
     * each scheduling. It starts at 0.
     */
    public int resubscribeAttempts;

    public CentrifugeSubscription(ChatClient client, String channel, ChannelEventListener eventListener, i retryPolicy) {
        this.state = SubscriptionState.UNSUBSCRIBED;
        this.pendingPublications = new ConcurrentHashMap();
        this.resubscribeAttempts = 0;
        this.client = client;
        this.channel = channel;
        this.eventListener = eventListener;
        this.backoff = new i();
        this.retryPolicy = retryPolicy;
        this.token = "";
        this.pendingData = null;
        this.recovered = false;
    }

    /**
     * Returns at once when the subscription is already UNSUBSCRIBED, so repeated calls do nothing
     * more.
     */
    public final void unsubscribe() {
        SubscriptionState currentState = this.state;
        SubscriptionState unsubscribed = SubscriptionState.UNSUBSCRIBED;
        if (currentState == unsubscribed) {
            return;
        } else {
            // The timer cancelled depends on the state: refreshTask when SUBSCRIBED,
            // resubscribeTask when SUBSCRIBING. cancel(true) may interrupt a run already in
            // progress, and nulling the field drops the cancelled future.
            if (this.state == SubscriptionState.SUBSCRIBED) {
                Future task = this.refreshTask;
                if (task != null) {
                    task.cancel(true);
                    this.refreshTask = null;
                }
            } else if (this.state == SubscriptionState.SUBSCRIBING) {
                Future task = this.resubscribeTask;
                if (task != null) {
                    task.cancel(true);
                    this.resubscribeTask = null;
                }
            }

            // The state is set before the loop, so each SubscriptionStateError built below carries
            // UNSUBSCRIBED.
            this.state = unsubscribed;
            // Fail every pending publication with the new subscription state.
            for (Map.Entry entry : (Set<Map.Entry>) this.pendingPublications.entrySet()) {
                java8.util.concurrent.i future = (java8.util.concurrent.i) entry.getValue();
                SubscriptionStateError error = new SubscriptionStateError(this.state);
                future.getClass();
                java8.util.concurrent.c_2.a(java8.util.concurrent.i.e, future, java8.util.concurrent.i.f, error);
                future.g();
            }

            this.pendingPublications.clear();
            this.eventListener.getClass();
        }
    }

    /**
     * Does nothing unless the state is SUBSCRIBING. The delay in milliseconds comes from i.r with
     * the current attempt count, and the count then goes up: the first call passes 0, the next
     * passes 1, and so on.
     */
    public final void scheduleResubscribe() {
        if (this.state == SubscriptionState.SUBSCRIBING) {
            ScheduledExecutorService scheduler = this.client.scheduler;
            // Action 0 runs on the scheduler thread and only resubmits action 2 to the client's
            // executor, so the request is actually sent from the executor.
            SubscriptionAction action = new SubscriptionAction(this, 0);
            i backoff = this.backoff;
            int attempts = this.resubscribeAttempts;
            backoff.getClass();
            this.retryPolicy.getClass();
            this.retryPolicy.getClass();
            this.resubscribeTask = scheduler.schedule(action, i.r(attempts), TimeUnit.MILLISECONDS);
            this.resubscribeAttempts++;
        }
    }

    public final void sendSubscribeRequest() {
        if (this.token.equals("")) {
            this.retryPolicy.getClass();
        }

        ChatClient client = this.client;
        i policy = this.retryPolicy;
        boolean recover = this.recovering;
        long offset = 0L;
        String epoch = null;
        // When recovering, the stored offset and epoch are written to the builder. Otherwise they
        // stay 0 and null and are never set.
        if (recover) {
            offset = this.streamOffset;
            epoch = this.streamEpoch;
        }

        SubscribeRequestBuilder2 builder = SubscribeRequest.newBuilder();
        builder.setChannel(this.channel);
        builder.setName(this.token);
        if (recover) {
            builder.clearPositioned();
            builder.setEpoch(epoch);
            builder.setOffset(offset);
        }

        policy.getClass();
        SubscribeRequest request = (SubscribeRequest) builder.build();
        // The request is built even when the client is not CONNECTED, but in that case the method
        // returns here: no command id is used, no future is registered and nothing is sent.
        if (client.state != ClientState.CONNECTED) {
            return;
        }

        String channelName = this.channel;
        CommandBuilder commandBuilder = Command.newBuilder();
        // Pre-increment: if commandId is 7, this command gets id 8 and the client's counter is
        // left at 8.
        commandBuilder.setId(++client.commandId);
        commandBuilder.setSubscribe(request);
        Command command = (Command) commandBuilder.build();
        java8.util.concurrent.i future = new java8.util.concurrent.i();
        // The future is registered before the send, so the entry already exists by the time any
        // reply carrying this id can arrive.
        client.pendingCalls.put(command.getId(), future);
        java8.util.concurrent.i replyFuture = future.j(new DispatchCallback(client, 13, channelName, command));
        client.listener.getClass();
        replyFuture.f(5000);
        // Callback code 0 means that on error, a task carrying this command is submitted to the
        // client's executor instead of the socket being closed.
        replyFuture.d(new CentrifugeCallback(client, command, 0));
        WebSocket webSocket = client.webSocket;
        byte[] bytes = ChatClient.serializeCommand(command);
        ByteString empty = ByteString.c;
        webSocket.send(io.sentry.hints.i.l(bytes));
    }
}
