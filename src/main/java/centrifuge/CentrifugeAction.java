/*
 * Runnable tasks for a ChatClient, each picked by an integer action code. Codes 0 and 1 only hop
 * onto the client's executor and submit code 2 or 3. Codes 2 and 3 check the client's state before
 * they connect or refresh. Code 5 starts a fresh connection unless the client is already connected
 * or connecting, and any other code refreshes with false.
 */
package centrifuge;

import io.github.centrifugal.centrifuge.ClientState;

public final class CentrifugeAction implements Runnable {
    public final int action;
    public final ChatClient client;

    public CentrifugeAction(ChatClient client, int action) {
        this.action = action;
        this.client = client;
    }

    // The action code selects which client task this runnable performs.
    @Override
    public final void run() {
        // Example: new CentrifugeAction(client, 0).run() submits an action-2 task. When that task
        // runs, connect() is called only if the state is still CONNECTING, so a client whose state
        // changed in the meantime is left alone.
        switch (this.action) {
            case 0:
                this.client.executor.submit(new CentrifugeAction(this.client, 2));
                return;
            case 1:
                this.client.executor.submit(new CentrifugeAction(this.client, 3));
                return;
            case 2:
                if (this.client.state == ClientState.CONNECTING) {
                    this.client.connect();
                    return;
                }
                return;
            case 3:
                if (this.client.state == ClientState.CONNECTED) {
                    this.client.refresh(true);
                    return;
                }
                return;
            case 4:
                this.client.listener.getClass();
                return;
            case 5:
                // Setting CONNECTING before connect() means a later action 5 finds the state taken
                // and does nothing. Resetting reconnectAttempts to 0 gives the new connection a
                // fresh attempt count.
                if (this.client.state != ClientState.CONNECTED && this.client.state != ClientState.CONNECTING) {
                    this.client.reconnectAttempts = 0;
                    this.client.state = ClientState.CONNECTING;
                    this.client.logger.getClass();
                    this.client.connect();
                    return;
                }
                return;
            // Every code other than 0 to 5 lands here, including negative ones. It refreshes with
            // false and, unlike case 3, does not check the client's state first.
            default:
                this.client.refresh(false);
                return;
        }
    }
}
