package gaoc;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The wire buffer between the Java side and the native core. The caller writes the arguments in
 * order; the callee reads them in the same order, calls ResetToWrite() and writes its results,
 * which the caller then reads from the start. Numbers are little-endian; writeInt/readInt carry an
 * int-sized field, strings and byte slices are a 4-byte length followed by their bytes (UTF-8 for
 * strings).
 */
public final class PacketBuffer {
    /**
     * Capacity starts at 64 bytes and only grows. size is the written end and readPos the next
     * byte to read; readPos never passes size.
     */
    private byte[] data = new byte[64];
    private int size;
    private int readPos;

    /**
     * The array is kept, so capacity carries over and old bytes are overwritten.
     */
    public void ResetToWrite() {
        size = 0;
        readPos = 0;
    }

    /**
     * Afterwards every read or write throws IllegalStateException; ResetToWrite does not
     * reallocate.
     */
    public void free() {
        data = null;
        size = 0;
        readPos = 0;
    }

    /**
     * Only the low 4 bytes are kept, so writeInt(0x100000001L) reads back as 1.
     */
    public void writeInt(long v) {
        writeFixed(v, 4);
    }

    public void writeInt64(long v) {
        writeFixed(v, 8);
    }

    public void writeBool(boolean v) {
        ensure(1);
        data[size++] = (byte) (v ? 1 : 0);
    }

    public void writeFloat64(double v) {
        writeInt64(Double.doubleToLongBits(v));
    }

    /**
     * null is written as length 0, so it reads back as an empty array; null and "" cannot be told
     * apart.
     */
    public void writeByteSlice(byte[] v) {
        if (v == null) {
            v = new byte[0];
        }
        writeInt(v.length);
        ensure(v.length);
        System.arraycopy(v, 0, data, size, v.length);
        size += v.length;
    }

    public void writeString(String v) {
        writeByteSlice(v == null ? null : v.getBytes(StandardCharsets.UTF_8));
    }

    public int readInt() {
        return (int) readFixed(4);
    }

    public long readInt64() {
        return readFixed(8);
    }

    public boolean readBool() {
        need(1);
        return data[readPos++] != 0;
    }

    public double readFloat64() {
        return Double.longBitsToDouble(readInt64());
    }

    public byte[] readByteSlice() {
        int n = readInt();
        // A length from a corrupt or misaligned field can come out negative.
        if (n < 0) {
            throw new IllegalStateException("PacketBuffer: negative length " + n);
        }
        need(n);
        // This is a copy, so later writes never change the returned array.
        byte[] r = Arrays.copyOfRange(data, readPos, readPos + n);
        readPos += n;
        return r;
    }

    public String readString() {
        return new String(readByteSlice(), StandardCharsets.UTF_8);
    }

    private void writeFixed(long v, int n) {
        ensure(n);
        for (int i = 0; i < n; i++) {
            data[size++] = (byte) (v >>> (8 * i));
        }
    }

    private long readFixed(int n) {
        need(n);
        long v = 0;
        for (int i = 0; i < n; i++) {
            v |= (data[readPos++] & 0xffL) << (8 * i);
        }
        // sign-extend the int-sized field
        return n == 4 ? (int) v : v;
    }

    private void ensure(int n) {
        if (data == null) {
            throw new IllegalStateException("PacketBuffer: used after free");
        }
        if (size + n > data.length) {
            // The array doubles, or grows to exactly what is needed if that is more. At capacity
            // 64 with size 60, writing 100 bytes grows it to 160.
            data = Arrays.copyOf(data, Math.max(data.length * 2, size + n));
        }
    }

    private void need(int n) {
        if (data == null) {
            throw new IllegalStateException("PacketBuffer: used after free");
        }
        // A read past the written end throws IndexOutOfBoundsException rather than returning stale
        // bytes.
        if (readPos + n > size) {
            throw new IndexOutOfBoundsException("PacketBuffer: read of " + n + " bytes at " + readPos + " past end " + size);
        }
    }
}
