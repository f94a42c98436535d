/*
 * Runnable tasks for a CentrifugeSubscription, each picked by an action code. Code 0 resubmits
 * code 2 onto the client's executor, and code 2 sends the subscribe request. Any code other than
 * 0, 1 and 2 starts subscribing unless the subscription is already SUBSCRIBED or SUBSCRIBING.
 */
package centrifuge;

import io.github.centrifugal.centrifuge.SubscriptionState;

public final class SubscriptionAction implements Runnable {
    public final int action;
    public final CentrifugeSubscription subscription;

    public SubscriptionAction(CentrifugeSubscription subscription, int action) {
        this.action = action;
        this.subscription = subscription;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.subscription.client.executor.submit(new SubscriptionAction(this.subscription, 2));
                return;
            case 1:
                this.subscription.retryPolicy.getClass();
                return;
            case 2:
                this.subscription.sendSubscribeRequest();
                return;
            default:
                if (this.subscription.state != SubscriptionState.SUBSCRIBED && this.subscription.state != SubscriptionState.SUBSCRIBING) {
                    // Marking SUBSCRIBING before the send means a second such action finds the
                    // state taken and returns. It also lets scheduleResubscribe act on this
                    // subscription later.
                    this.subscription.state = SubscriptionState.SUBSCRIBING;
                    this.subscription.eventListener.getClass();
                    this.subscription.sendSubscribeRequest();
                    return;
                }
                return;
        }
    }
}
