/*
 * Groups several small callbacks behind one class. Feature checking queues crash, error and ANR
 * report checks only when the flag is on and instrumentation is available. applyCurve decodes sRGB
 * values while keeping their sign, and buildResult spans the context's start and end anchors.
 * onComplete ignores its outcome.
 */
package app.impression;

import colormath.ColorSpaceData;
import colormath.CurveFunction;
import completion.Completion;
import completion.Outcome;
import crashreport.CrashReportHandler;
import features.FeatureCheck;
import features.FeatureGate;
import features.FeatureQueue;
import functions.Job;
import instrument.ErrorReportHandler;
import instrument.InstrumentChecks;
import instrument.Instrumentation;
import reporting.AnrReportHandler;

public final class CacheWriter implements ResultBuilder, CurveFunction, FeatureGate.Callback, Completion.Listener, Job {
    @Override
    public final void onComplete(Outcome outcome) {
    }

    @Override
    public final void onFeatureChecked(boolean enabled) {
        // Reading the instance makes sure it is initialised, whatever the flag says.
        Instrumentation instrumentation = Instrumentation.INSTANCE;
        // Both conditions must hold, or nothing is queued; each qualifying call queues another
        // three checks.
        if (enabled && InstrumentChecks.isAvailable()) {
            FeatureGate gate = FeatureGate.INSTANCE;
            FeatureQueue.enqueue(new FeatureCheck(new CrashReportHandler(0), FeatureGate.Feature.CrashReport));
            FeatureQueue.enqueue(new FeatureCheck(new ErrorReportHandler(), FeatureGate.Feature.ErrorReport));
            FeatureQueue.enqueue(new FeatureCheck(new AnrReportHandler(1), FeatureGate.Feature.AnrReport));
        }
    }

    @Override
    public final double applyCurve(double d) {
        float[] table = ColorSpaceData.VALUES;
        // sRGB decoding is applied to the magnitude; the sign of the input is kept.
        double abs;
        if (d < 0.0d) {
            abs = -d;
        } else {
            abs = d;
        }
        double magnitude;
        if (abs < 0.04045d) {
            magnitude = abs * 0.07739938080495357d;
        } else {
            // Example: d = -0.5 has magnitude 0.5, which is above 0.04045, so (0.47393 +
            // 0.05213)^2.4 ≈ 0.214 and the result is -0.214.
            magnitude = Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d);
        }
        return Math.copySign(magnitude, d);
    }

    @Override
    public final void run() {
        com.google.android.gms.common.internal.i0_2.q("Wrote to cache");
    }

    @Override
    public final BuildResult buildResult(BuildContext context) {
        ContextInfo info = context.info;
        // The third argument is true only when the context direction is exactly 1.
        return new BuildResult(info.anchorFor(info.startOffset), info.anchorFor(info.endOffset), context.direction() == 1);
    }
}
