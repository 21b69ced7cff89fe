/*
 * Reads the default display's metrics through the Application's window service, allocating a fresh
 * DisplayMetrics on every get() so each caller sees the display as it is at call time, for example
 * after a rotation.
 */
package app.di.providers;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import provision.ValueProvider;

public final class DisplayMetricsProvider implements ValueProvider {
    public final LayoutConfigModule module;
    public final ValueProvider<Application> applicationProvider;

    public DisplayMetricsProvider(LayoutConfigModule module, ValueProvider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = this.applicationProvider.get();
        // Throws NullPointerException here if module is null; module adds nothing else.
        this.module.getClass();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
