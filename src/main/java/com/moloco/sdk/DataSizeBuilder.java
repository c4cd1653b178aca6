package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of DataSize messages; protobuf-lite does the building from the default instance.
 */
public final class DataSizeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public DataSizeBuilder(DataSize defaultInstance) {
        super(defaultInstance);
    }
}
