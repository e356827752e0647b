/*
 * Each test writes values into a PacketBuffer and reads them back in the same order. The tests
 * cover every value type, the switch from reading arguments to writing an answer with
 * ResetToWrite, and the exceptions thrown by reads past the written data or after free.
 */
package gaoc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PacketBufferTest {

    @Test
    public void eachTypeRoundTripsInOrder() {
        PacketBuffer pb = new PacketBuffer();
        pb.writeString("安全 ok");
        pb.writeInt(-7L);
        pb.writeInt64(1700000000250L);
        pb.writeBool(true);
        pb.writeByteSlice(new byte[]{1, 2, 3});
        pb.writeFloat64(1.5);
        // A null string goes in and comes back as the empty string, as the last assert checks.
        pb.writeString(null);
        assertEquals("安全 ok", pb.readString());
        assertEquals(-7, pb.readInt());
        assertEquals(1700000000250L, pb.readInt64());
        assertTrue(pb.readBool());
        assertArrayEquals(new byte[]{1, 2, 3}, pb.readByteSlice());
        assertEquals(1.5, pb.readFloat64(), 0);
        assertEquals("", pb.readString());
    }

    @Test
    public void resetToWriteDropsTheArgumentsAndTheAnswerIsReadFromTheStart() {
        PacketBuffer pb = new PacketBuffer();
        pb.writeString("key");
        assertEquals("key", pb.readString());
        // The argument was already read; after the reset only the new bool can be read, so a
        // second read has nothing left and throws.
        pb.ResetToWrite();
        pb.writeBool(false);
        assertFalse(pb.readBool());
        assertThrows(IndexOutOfBoundsException.class, pb::readBool);
    }

    @Test
    public void readingPastTheEndOrAfterFreeFails() {
        PacketBuffer pb = new PacketBuffer();
        pb.writeInt(2);
        // Reading the written int back as an int64 needs more than was written.
        assertThrows(IndexOutOfBoundsException.class, pb::readInt64);
        PacketBuffer slice = new PacketBuffer();
        slice.writeInt(10);
        slice.writeBool(true);
        // The 10 written first is taken as the slice length, more than the single bool after it,
        // so the read fails instead of returning a short array.
        assertThrows(IndexOutOfBoundsException.class, slice::readByteSlice);
        pb.free();
        // After free, a read fails with IllegalStateException, not IndexOutOfBoundsException.
        assertThrows(IllegalStateException.class, pb::readInt);
    }
}
