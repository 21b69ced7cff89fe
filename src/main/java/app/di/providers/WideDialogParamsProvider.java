/*
 * Builds a new LayoutConfig per get() call capped at 80% of the screen height and 70% of its
 * width, with a width weight of 0.6 and a height weight of 1.0; it differs from
 * MediumDialogParamsProvider only in heightWeight, windowFlags and windowWidth.
 */
package app.di.providers;

import android.util.DisplayMetrics;

import layout.LayoutConfig;
import provision.ValueProvider;

public final class WideDialogParamsProvider implements ValueProvider {
    public final LayoutConfigModule module;
    public final ValueProvider<DisplayMetrics> metricsProvider;

    public WideDialogParamsProvider(LayoutConfigModule module, DisplayMetricsProvider metricsProvider) {
        this.module = module;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics metrics = this.metricsProvider.get();
        this.module.getClass();
        LayoutConfig params = new LayoutConfig();
        // Height cap: 2000 pixels gives (int) (2000 * 0.8) = 1600.
        params.maxDialogHeightPx = (int) (metrics.heightPixels * 0.8);
        params.maxDialogWidthPx = (int) (metrics.widthPixels * 0.7f);
        params.widthWeight = 0.6f;
        params.heightWeight = 1.0f;
        params.gravity = 17;
        params.windowFlags = 327970;
        params.windowWidth = -2;
        params.windowHeight = -2;
        Boolean flag = Boolean.FALSE;
        params.backgroundEnabled = flag;
        params.animate = flag;
        params.autoDismiss = flag;
        return params;
    }
}
