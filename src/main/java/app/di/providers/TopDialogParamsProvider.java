/*
 * Builds a new LayoutConfig per get() call with 0.3 weights, a height cap of half the screen and a
 * width cap of 90% of it, and backgroundEnabled, animate and autoDismiss all TRUE; these are the
 * same values CenterDialogParamsProvider sets.
 */
package app.di.providers;

import android.util.DisplayMetrics;

import layout.LayoutConfig;
import provision.ValueProvider;

public final class TopDialogParamsProvider implements ValueProvider {
    public final LayoutConfigModule module;
    public final ValueProvider<DisplayMetrics> metricsProvider;

    public TopDialogParamsProvider(LayoutConfigModule module, DisplayMetricsProvider metricsProvider) {
        this.module = module;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics metrics = this.metricsProvider.get();
        this.module.getClass();
        LayoutConfig params = new LayoutConfig();
        params.widthWeight = 0.3f;
        params.heightWeight = 0.3f;
        // A height of 1920 gives exactly 960, while an odd height such as 1921 loses the half
        // pixel to truncation and also gives 960.
        params.maxDialogHeightPx = (int) (metrics.heightPixels * 0.5f);
        params.maxDialogWidthPx = (int) (metrics.widthPixels * 0.9f);
        // Gravity.TOP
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
