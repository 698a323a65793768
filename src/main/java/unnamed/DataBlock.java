/*
 * Pairs an int value with a byte array; getData returns the very array passed to the constructor.
 */
package unnamed;

public final class DataBlock {

    private int value;
    private byte[] data;

    public DataBlock(int i, byte[] b) {
        value = i;
        data = b;
    }

    public final int getValue() {
        return value;
    }

    public final byte[] getData() {
        return data;
    }
}
