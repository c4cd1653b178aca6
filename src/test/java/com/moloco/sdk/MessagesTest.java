/*
 * Round-trips two protobuf messages through their builders, byte form and parsers: one message
 * with a single size field and one with no fields.
 */
package com.moloco.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class MessagesTest {
    @Test
    public void dataSizeBuildsSerializesAndParses() throws Exception {
        DataSize size = (DataSize) DataSize.newBuilder().build();
        DataSize.setDsizeBytes(size, 300L);
        byte[] bytes = size.toByteArray();
        // Tag 0x08 is field 1 as a varint. Since 300 = 2 × 128 + 44, the first payload byte is 44
        // | 0x80 = 0xAC with the continuation bit set, followed by 0x02.
        assertArrayEquals(new byte[] {0x08, (byte) 0xAC, 0x02}, bytes);
        DataSize parsed = (DataSize) DataSize.getDefaultInstance().getParserForType().parseFrom(bytes);
        assertEquals(size, parsed);
        // Setting the size makes the parsed message differ from the default instance.
        assertNotEquals(DataSize.getDefaultInstance(), parsed);
    }

    @Test
    public void emptyMessageBuildsSerializesAndParses() throws Exception {
        EmptyMessage message = (EmptyMessage) EmptyMessage.newBuilder().build();
        assertEquals(0, message.toByteArray().length);
        assertEquals(EmptyMessage.getDefaultInstance(), EmptyMessage.getDefaultInstance().getParserForType().parseFrom(new byte[0]));
    }
}
