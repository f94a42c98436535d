package app.inject;

import javax.inject.Provider;

import app.di.PaymentFactory;

public final class SwitchingProvider implements InjectProvider {
    public final int switchId;
    public final Object provider;
    /** The held object as the component it is for the ids past 0 (PaymentFactory reads it). */
    public final Object component;

    public SwitchingProvider(Object obj, int i) {
        this.provider = obj;
        this.component = obj;
        this.switchId = i;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Id 0 forwards to the held object, and the cast throws if it is not a Provider. Every
        // other id builds a new PaymentFactory on each call; nothing is cached.
        switch (this.switchId) {
            case 0:
                return ((Provider) this.provider).get();
            default:
                return new PaymentFactory(this, 1);
        }
    }
}
