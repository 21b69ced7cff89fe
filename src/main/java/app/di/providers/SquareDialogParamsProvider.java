/*
 * Builds a new LayoutConfig per get() call with equal 0.8 weights and caps at 90% of both screen
 * dimensions, setting the same values as SquareLargeDialogParamsProvider.
 */
package app.di.providers;

import android.util.DisplayMetrics;

import layout.LayoutConfig;
import provision.ValueProvider;

public final class SquareDialogParamsProvider implements ValueProvider {
    public final LayoutConfigModule module;
    public final ValueProvider<DisplayMetrics> metricsProvider;

    public SquareDialogParamsProvider(LayoutConfigModule module, DisplayMetricsProvider metricsProvider) {
        this.module = module;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics metrics = this.metricsProvider.get();
        // Dereferences module so that a null module throws NullPointerException here.
        this.module.getClass();
        LayoutConfig params = new LayoutConfig();
        // Both caps use float factors and then truncate: a 2000 x 1000 screen gives caps of 1800
        // and 900.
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
