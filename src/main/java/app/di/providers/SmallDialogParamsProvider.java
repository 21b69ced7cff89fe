/*
 * Builds a new LayoutConfig per get() call whose width cap equals the full screen width and whose
 * height cap is 80% of the screen height, with a width weight of 1.0 and a height weight of 0.4.
 */
package app.di.providers;

import android.util.DisplayMetrics;

import layout.LayoutConfig;
import provision.ValueProvider;

public final class SmallDialogParamsProvider implements ValueProvider {
    public final LayoutConfigModule module;
    public final ValueProvider<DisplayMetrics> metricsProvider;

    public SmallDialogParamsProvider(LayoutConfigModule module, DisplayMetricsProvider metricsProvider) {
        this.module = module;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics metrics = this.metricsProvider.get();
        this.module.getClass();
        LayoutConfig params = new LayoutConfig();
        params.maxDialogHeightPx = (int) (metrics.heightPixels * 0.8);
        // There is no scaling here, so widthPixels is copied unchanged; for example, 1080 stays
        // 1080.
        params.maxDialogWidthPx = metrics.widthPixels;
        params.widthWeight = 1.0f;
        params.heightWeight = 0.4f;
        params.gravity = 17;
        params.windowFlags = 327938;
        params.windowWidth = -1;
        // Unlike Medium and Wide, which use -2, this provider sets windowHeight to -1 as well as
        // windowWidth.
        params.windowHeight = -1;
        Boolean flag = Boolean.FALSE;
        params.backgroundEnabled = flag;
        params.animate = flag;
        params.autoDismiss = flag;
        return params;
    }
}
