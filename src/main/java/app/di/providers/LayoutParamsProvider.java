/*
 * Exposes the LayoutConfig fixed in a DialogComponentHolder, checking it for null on every get();
 * unlike the dialog params providers, it returns the same instance each time.
 */
package app.di.providers;

import checks.Checks;
import layout.LayoutConfig;
import provision.ValueProvider;

public final class LayoutParamsProvider implements ValueProvider {
    public final DialogComponentHolder holder;

    public LayoutParamsProvider(DialogComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        LayoutConfig layoutParams = this.holder.layoutParams;
        Checks.checkNotNull(layoutParams);
        return layoutParams;
    }
}
