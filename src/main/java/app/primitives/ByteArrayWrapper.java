/*
 * Holds a byte array, storing whatever ArrayCopies.copy returns for the values passed in.
 */
package app.primitives;

import util.ArrayCopies;
import values.BaseValue;

public final class ByteArrayWrapper extends BaseValue {

    public final byte[] bytes;

    public ByteArrayWrapper(byte values[]) {
        bytes = ArrayCopies.copy(values);
    }
}
