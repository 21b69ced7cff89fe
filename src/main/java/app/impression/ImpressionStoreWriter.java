/*
 * Another bundle of small callbacks. When the feature flag is on, it registers a ReportListener
 * and refreshes the registry. apply passes byte arrays through unchanged, and buildResult builds
 * the same start-to-end result as CacheWriter but passes it through ResultBuilders.adjust with the
 * context. invokeCallback hands the invocation straight to SharedInstances.
 */
package app.impression;

import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import features.FeatureGate;
import features.FeatureRegistry;
import functions.Job;
import instrument.Instrumentation;
import reporting.ReportListener;
import transport.Transformer;

public final class ImpressionStoreWriter implements ResultBuilder, FeatureGate.Callback, Job, Transformer, IInvocationCallbackInvoker {
    @Override
    public final void onFeatureChecked(boolean enabled) {
        Instrumentation instrumentation = Instrumentation.INSTANCE;
        if (enabled) {
            // Each enabled call adds one more listener before the refresh; a disabled call changes
            // nothing.
            FeatureRegistry.listeners.add(new ReportListener());
            FeatureRegistry.refresh();
        }
    }

    @Override
    public final void run() {
        com.google.android.gms.common.internal.i0_2.q("Impression store write success");
    }

    @Override
    public final Object apply(Object obj) {
        // A non-byte[] argument fails with ClassCastException, while null passes through.
        return (byte[]) obj;
    }

    @Override
    public final BuildResult buildResult(BuildContext context) {
        ContextInfo info = context.info;
        return ResultBuilders.adjust(new BuildResult(info.anchorFor(info.startOffset), info.anchorFor(info.endOffset), context.direction() == 1), context);
    }

    @Override
    public final void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }
}
