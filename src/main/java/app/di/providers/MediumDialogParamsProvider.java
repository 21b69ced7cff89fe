/*
 * Builds a new LayoutConfig per get() call with caps of 80% of the screen height and 70% of its
 * width, a width weight of 0.6 and a height weight of 0.9, and background, animation and
 * auto-dismiss all FALSE.
 */
package app.di.providers;

import android.util.DisplayMetrics;

import layout.LayoutConfig;
import provision.ValueProvider;

public final class MediumDialogParamsProvider implements ValueProvider {
    public final LayoutConfigModule module;
    public final ValueProvider<DisplayMetrics> metricsProvider;

    public MediumDialogParamsProvider(LayoutConfigModule module, DisplayMetricsProvider metricsProvider) {
        this.module = module;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics metrics = this.metricsProvider.get();
        this.module.getClass();
        LayoutConfig params = new LayoutConfig();
        // The height factor 0.8 is a double while the width factor 0.7f is a float, so the two
        // caps are computed at different precisions before truncation.
        params.maxDialogHeightPx = (int) (metrics.heightPixels * 0.8);
        params.maxDialogWidthPx = (int) (metrics.widthPixels * 0.7f);
        params.widthWeight = 0.6f;
        params.heightWeight = 0.9f;
        params.gravity = 17;
        params.windowFlags = 327938;
        params.windowWidth = -1;
        params.windowHeight = -2;
        Boolean flag = Boolean.FALSE;
        params.backgroundEnabled = flag;
        params.animate = flag;
        params.autoDismiss = flag;
        return params;
    }
}
