/*
 * Turns each Unleash state change into one Unit sent to a producer channel, so whoever reads the
 * channel gets one signal per change.
 */
package es.bridavia.tienda.repository.remoteconfig;

import io.getunleash.android.events.UnleashStateListener;

import kotlin.Unit;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ChannelsKt;

public final class UnleashStateChannelListener implements UnleashStateListener {
    public final ProducerScope channel;

    public UnleashStateChannelListener(ProducerScope channel) {
        this.channel = channel;
    }

    @Override
    public final void onStateChanged() {
        // trySendBlocking blocks the calling thread until the channel accepts the element or is
        // closed, instead of dropping the signal when the buffer is full.
        ChannelsKt.trySendBlocking((SendChannel) this.channel, Unit.INSTANCE);
    }
}
