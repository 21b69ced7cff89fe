/*
 * Holds a short array as a clone, so later writes to the caller's array don't show through.
 */
package app.primitives;

import values.BaseValue;

public final class ShortArrayWrapper extends BaseValue {

    public final short[] shorts;
    
    public ShortArrayWrapper(short[] values) {
        shorts = values.clone();
    }
}
