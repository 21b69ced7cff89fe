/*
 * Produces a new LayoutConfig per get() call whose width cap is the full screen width and whose
 * height cap is 80% of the screen height, with backgroundEnabled, animate and autoDismiss all
 * FALSE.
 */
package app.di.providers;

import android.util.DisplayMetrics;

import layout.LayoutConfig;
import provision.ValueProvider;

public final class FullWidthDialogParamsProvider implements ValueProvider {
    public final LayoutConfigModule module;
    public final ValueProvider<DisplayMetrics> metricsProvider;

    public FullWidthDialogParamsProvider(LayoutConfigModule module, DisplayMetricsProvider metricsProvider) {
        this.module = module;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics metrics = this.metricsProvider.get();
        // Present only so that a null module fails here with NullPointerException.
        this.module.getClass();
        LayoutConfig params = new LayoutConfig();
        // 0.8 is a double literal, so the product is computed in double before truncation:
        // heightPixels 2000 gives a cap of 1600.
        params.maxDialogHeightPx = (int) (metrics.heightPixels * 0.8);
        params.maxDialogWidthPx = metrics.widthPixels;
        params.widthWeight = 1.0f;
        params.heightWeight = 0.5f;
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
