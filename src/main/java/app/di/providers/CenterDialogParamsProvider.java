/*
 * Builds a new LayoutConfig on each get() call from the current DisplayMetrics, capping the dialog
 * at half the screen height and 90% of its width; every value it sets matches
 * TopDialogParamsProvider.
 */
package app.di.providers;

import android.util.DisplayMetrics;

import layout.LayoutConfig;
import provision.ValueProvider;

public final class CenterDialogParamsProvider implements ValueProvider {
    public final LayoutConfigModule module;
    public final ValueProvider<DisplayMetrics> metricsProvider;

    public CenterDialogParamsProvider(LayoutConfigModule module, DisplayMetricsProvider metricsProvider) {
        this.module = module;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics metrics = this.metricsProvider.get();
        // Dereferences module only so that a null module throws NullPointerException before any
        // params are built.
        this.module.getClass();
        LayoutConfig params = new LayoutConfig();
        params.widthWeight = 0.3f;
        params.heightWeight = 0.3f;
        // The cast truncates: with heightPixels 2001, 2001 * 0.5f is 1000.5 and the cap becomes
        // 1000.
        params.maxDialogHeightPx = (int) (metrics.heightPixels * 0.5f);
        params.maxDialogWidthPx = (int) (metrics.widthPixels * 0.9f);
        params.gravity = 48;
        params.windowFlags = 65824;
        params.windowWidth = -1;
        params.windowHeight = -2;
        Boolean flag = Boolean.TRUE;
        params.backgroundEnabled = flag;
        params.animate = flag;
        params.autoDismiss = flag;
        return params;
    }
}
