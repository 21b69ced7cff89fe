/*
 * Adapts a one-argument function to DoubleUnaryOperator: the double is boxed, passed to invoke,
 * and the returned Number is converted back to double.
 */
package app.colorspace;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class InverseDoubleFunctionAdapter implements DoubleUnaryOperator {
    public final Function1 function;

    public InverseDoubleFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
    }
}
