/*
 * Combines three unrelated callbacks, each chosen by which interface the caller uses: a
 * color-curve evaluator, a forwarder for the boolean method a, and a Google Play services Task
 * continuation. The curve branch depends on kind: kind 0 treats target as an RGB ColorSpace and
 * applies its OETF, and any other kind treats target as CurveParameters. The continuation turns
 * the Bundle result of a task into a registration string or an IOException.
 */
package app.colorspace;

import android.graphics.ColorSpace;
import android.os.Bundle;
import android.util.Log;

import colormath.CurveFunction;
import colormath.CurveParameters;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.ironsource.m5_2;
import com.ironsource.o5_2;
import com.ironsource.w4_2;

import java.io.IOException;

public final class RegistrationTokenContinuation implements CurveFunction, Continuation, o5_2 {
    public final int kind;
    public final Object target;

    public RegistrationTokenContinuation(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final double applyCurve(double d) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((ColorSpace.Rgb) ((ColorSpace) obj)).getOetf().applyAsDouble(d);
            default:
                CurveParameters parameters = (CurveParameters) obj;
                double scale = parameters.scale;
                double threshold = parameters.threshold;
                double slope = parameters.slope;
                // Piecewise inverse curve: inputs at or above threshold*slope take the power
                // branch, lower ones the linear branch. Example: threshold 0.1 and slope 0.5 give
                // a switch point of 0.05.
                return d >= threshold * slope ? (Math.pow(d - parameters.powerOffset, 1.0d / parameters.gamma) - parameters.bias) / scale : (d - parameters.linearOffset) / slope;
        }
    }

    @Override
    public final m5_2 a(boolean flag) {
        return w4_2.b((w4_2) this.target, flag);
    }

    @Override
    public final Object then(Task task) {
        try {
            String string;
            // getResult rethrows an IOException from a failed task as is; a missing Bundle is
            // reported as SERVICE_NOT_AVAILABLE.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            string = bundle.getString("registration_id");
            // The unregistered value is returned when registration_id is missing; only when both
            // are absent is the error key examined, with RST mapped to INSTANCE_ID_RESET.
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (error != null) {
                        throw new IOException(error);
                    } else {
                        String valueOf = String.valueOf(bundle);
                        StringBuilder sb = new StringBuilder(valueOf.length() + 21);
                        sb.append("Unexpected response: ");
                        sb.append(valueOf);
                        String message = sb.toString();
                        Log.w("FirebaseMessaging", message, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
            return string;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // The raw Task signature declares Throwable; rethrow it unchanged without wrapping.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
