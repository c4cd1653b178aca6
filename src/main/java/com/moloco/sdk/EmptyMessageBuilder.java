package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of EmptyMessage messages; protobuf-lite does the building from the default instance.
 */
public final class EmptyMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public EmptyMessageBuilder(EmptyMessage defaultInstance) {
        super(defaultInstance);
    }
}
