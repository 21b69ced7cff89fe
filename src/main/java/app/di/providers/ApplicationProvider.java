/*
 * Supplies the Application stored in an ApplicationHolder, re-reading the holder's field on each
 * get() and passing it through Checks.checkNotNull before returning it.
 */
package app.di.providers;

import android.app.Application;

import checks.Checks;
import provision.ValueProvider;

public final class ApplicationProvider implements ValueProvider {
    public final ApplicationHolder appHolder;

    public ApplicationProvider(ApplicationHolder appHolder) {
        this.appHolder = appHolder;
    }

    @Override
    public final Object get() {
        Application application = this.appHolder.application;
        Checks.checkNotNull(application);
        return application;
    }
}
