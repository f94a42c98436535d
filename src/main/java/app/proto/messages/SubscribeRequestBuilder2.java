/*
 * Edits a SubscribeRequest2 under construction: every method first calls copyOnWrite, so the
 * builder works on its own mutable copy rather than the default instance or an already built
 * message, then passes that copy to a static setter or clearer on SubscribeRequest2. The setters
 * return void, so calls cannot be chained.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SubscribeRequestBuilder2 extends GeneratedMessageLite.Builder<SubscribeRequest2, SubscribeRequestBuilder2> implements MessageLiteOrBuilder {
    public SubscribeRequestBuilder2(SubscribeRequest2 defaultInstance) {
        super(defaultInstance);
    }

    public final void setChannel(String value) {
        // Must run before the mutation, or the change would land on an instance already shared
        // with a built message.
        copyOnWrite();
        SubscribeRequest2.setChannel(value, (SubscribeRequest2) this.instance);
    }

    public final void clearChannel() {
        copyOnWrite();
        SubscribeRequest2.clearChannel((SubscribeRequest2) this.instance);
    }

    public final void setEpoch(String value) {
        copyOnWrite();
        SubscribeRequest2.setEpoch(value, (SubscribeRequest2) this.instance);
    }

    public final void clearEpoch() {
        copyOnWrite();
        SubscribeRequest2.clearEpoch((SubscribeRequest2) this.instance);
    }

    public final void setOffset(long value) {
        copyOnWrite();
        // Here the instance comes first and the value second, unlike setChannel, setEpoch and
        // setName.
        SubscribeRequest2.setOffset((SubscribeRequest2) this.instance, value);
    }

    public final void clearOffset() {
        copyOnWrite();
        SubscribeRequest2.clearOffset((SubscribeRequest2) this.instance);
    }

    public final void clearPositioned() {
        copyOnWrite();
        SubscribeRequest2.clearPositioned((SubscribeRequest2) this.instance);
    }

    public final void clearRecoverable() {
        copyOnWrite();
        SubscribeRequest2.clearRecoverable((SubscribeRequest2) this.instance);
    }

    public final void setName(String value) {
        copyOnWrite();
        SubscribeRequest2.setName(value, (SubscribeRequest2) this.instance);
    }
}
