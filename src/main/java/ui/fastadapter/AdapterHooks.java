/*
 * Holds one shared ChannelEventListener constant, created when the interface is initialized.
 */
package ui.fastadapter;

import events.ChannelEventListener;

public interface AdapterHooks {
    ChannelEventListener defaultTypeRegistry =
            new ChannelEventListener((byte) 0, 21);
}
