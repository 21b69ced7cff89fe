/*
 * Evaluates a color transfer curve chosen by kind: kind 0 uses the EOTF of an RGB ColorSpace held
 * in target, and any other kind uses a parametric power curve read from CurveParameters. The a
 * method forwards its request together with the target to a static helper.
 */
package app.colorspace;

import android.graphics.ColorSpace;

import colormath.CurveFunction;
import colormath.CurveParameters;
import com.ironsource.ej_2;

public final class TransferFunction implements CurveFunction, com.ironsource.y_2 {
    public final int kind;
    public final Object target;

    public TransferFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final double applyCurve(double d) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((ColorSpace.Rgb) ((ColorSpace) obj)).getEotf().applyAsDouble(d);
            default:
                CurveParameters parameters = (CurveParameters) obj;
                double scale = parameters.scale;
                // Example: scale 1, bias 0, gamma 2, threshold 0.1 and slope 0.5 map 0.5 to 0.25
                // and 0.05 to 0.025.
                if (d >= parameters.threshold) {
                    d = Math.pow((scale * d) + parameters.bias, parameters.gamma);
                } else {
                    d *= parameters.slope;
                }
                return d;
        }
    }

    @Override
    public final com.ironsource.v_2 a(com.ironsource.w_2 request) {
        return ej_2.i((ej_2) this.target, request);
    }
}
