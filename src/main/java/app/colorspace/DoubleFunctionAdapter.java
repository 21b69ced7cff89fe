/*
 * Wraps a one-argument function as a DoubleUnaryOperator, boxing each input to Double and unboxing
 * the result, which must be a Number.
 */
package app.colorspace;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final Function1 function;

    public DoubleFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
    }
}
