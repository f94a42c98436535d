/*
 * Fills in a ConnectRequest step by step. Each mutator first calls copyOnWrite so that edits reach
 * a private copy of the message, then changes the subs map or the token on that instance.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConnectRequestBuilder extends
        GeneratedMessageLite.Builder<ConnectRequest, ConnectRequestBuilder> implements
        MessageLiteOrBuilder
{

    public final void putSubs(
            String key,
            SubscribeRequest2 value)
    {
        String checkedKey = key;
        // Null keys and values are rejected before copyOnWrite, so a failed put leaves the builder
        // unchanged.
        if (checkedKey == null) {
            throw new NullPointerException();
        }
        SubscribeRequest2 checkedValue = value;
        if (checkedValue == null) {
            throw new NullPointerException();
        }
        this.copyOnWrite();
        ConnectRequest.getMutableSubs((ConnectRequest) this.instance).put(key, value);
    }

    /**
     * Empties the subs map; calling it on an already empty map has no further effect.
     */
    public final void clearSubs()
    {
        this.copyOnWrite();
        ConnectRequest.getMutableSubs((ConnectRequest) this.instance).clear();
    }

    public final void setToken(String value)
    {
        this.copyOnWrite();
        ConnectRequest.setToken((ConnectRequest) this.instance, value);
    }

    /**
     * The argument must be a ConnectRequest, or the cast throws ClassCastException.
     */
    public ConnectRequestBuilder(
            GeneratedMessageLite defaultInstance)
    {
        super((ConnectRequest) defaultInstance);
    }

}
