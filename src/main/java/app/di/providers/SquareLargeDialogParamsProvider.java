/*
 * Builds a new LayoutConfig per get() call with 0.8 width and height weights and caps at 90% of
 * each screen dimension, matching SquareDialogParamsProvider value for value; the two are
 * separate, so editing one leaves the other unchanged.
 */
package app.di.providers;

import android.util.DisplayMetrics;

import layout.LayoutConfig;
import provision.ValueProvider;

public final class SquareLargeDialogParamsProvider implements ValueProvider {
    public final LayoutConfigModule module;
    public final ValueProvider<DisplayMetrics> metricsProvider;

    public SquareLargeDialogParamsProvider(LayoutConfigModule module, DisplayMetricsProvider metricsProvider) {
        this.module = module;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics metrics = this.metricsProvider.get();
        // Throws NullPointerException here if module is null.
        this.module.getClass();
        LayoutConfig params = new LayoutConfig();
        // A screen 2000 pixels high gives a height cap of 1800.
        params.maxDialogHeightPx = (int) (metrics.heightPixels * 0.9f);
        params.maxDialogWidthPx = (int) (metrics.widthPixels * 0.9f);
        params.heightWeight = 0.8f;
        params.widthWeight = 0.8f;
        params.gravity = 17;
        params.windowFlags = 327938;
        params.windowWidth = -2;
        params.windowHeight = -2;
        Boolean flag = Boolean.FALSE;
        params.backgroundEnabled = flag;
        params.animate = flag;
        params.autoDismiss = flag;
        return params;
    }
}
