package es.bridavia.tienda.repository.remoteconfig;

import io.getunleash.android.events.UnleashStateListener;

import kotlin.Unit;

public final class UnleashStateChannelListener implements UnleashStateListener {
    public final kotlinx.coroutines.channels.r_2 channel;

    public UnleashStateChannelListener(kotlinx.coroutines.channels.r_2 channel) {
        this.channel = channel;
    }

    @Override
    public final void onStateChanged() {
        ((kotlinx.coroutines.channels.i) this.channel).a(Unit.INSTANCE);
    }
}
