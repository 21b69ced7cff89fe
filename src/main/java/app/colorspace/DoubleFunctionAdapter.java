package app.colorspace;

import java.util.function.DoubleUnaryOperator;

import lambdas.SingleArgFunction;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final SingleArgFunction function;

    public DoubleFunctionAdapter(CurveLambda function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        // invoke must return a Number. Any other result throws ClassCastException, and a null
        // result throws NullPointerException.
        return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
    }
}
