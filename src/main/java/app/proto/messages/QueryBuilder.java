/*
 * Builder for Query. Each setter calls copyOnWrite first, so the builder edits its own copy of the
 * message, and then hands the value to a static Query setter.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class QueryBuilder extends
        GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {

    public final void setCriteria(ConnectRequest value) {
        copyOnWrite();
        Query.setCriteria((Query) instance, value);
    }

    /**
     * setTag writes through Query.setId; setOrder below writes through Query.setSubscribe.
     */
    public final void setTag(int value) {
        copyOnWrite();
        Query.setId((Query) instance, value);
    }

    public final void setOrder(SubscribeRequest2 value) {
        copyOnWrite();
        Query.setSubscribe((Query) instance, value);
    }

    public QueryBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
