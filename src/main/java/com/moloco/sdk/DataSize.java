package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DataSize extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int DSIZE_BYTES_FIELD_NUMBER = 1;
    private static volatile Parser<DataSize> PARSER;
    private int bitField0_;
    private long dsizeBytes_;
    private static final DataSize DEFAULT_INSTANCE = new DataSize();

    public static DataSize getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DataSizeBuilder newBuilder() {
        return (DataSizeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DataSize.class, DEFAULT_INSTANCE);
    }

    public static void setDsizeBytes(DataSize instance, long dsizeBytes) {
        instance.bitField0_ |= 1;
        instance.dsizeBytes_ = dsizeBytes;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DataSize();
            case NEW_BUILDER:
                return new DataSizeBuilder(getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = {"bitField0_", "dsizeBytes_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1003\0", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DataSize> parser = PARSER;
                if (parser == null) {
                    synchronized (DataSize.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                com.google.firebase.i_2.p();
                return null;
        }
    }
}
