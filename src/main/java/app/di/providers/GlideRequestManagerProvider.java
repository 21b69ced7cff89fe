/*
 * Creates a Glide RequestManager from the Application context, so the loads it starts follow the
 * application's lifecycle rather than any single Activity's.
 */
package app.di.providers;

import android.app.Application;

import appsource.ApplicationSource;
import checks.Checks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import imaging.ImageLoaderModule;
import provision.ValueProvider;

public final class GlideRequestManagerProvider implements ValueProvider {
    public final ImageLoaderModule glideModule;
    public final ValueProvider<Application> applicationProvider;

    public GlideRequestManagerProvider(ImageLoaderModule glideModule, ApplicationSource applicationProvider) {
        this.glideModule = glideModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = this.applicationProvider.get();
        // Fails fast on a null glideModule; the module contributes nothing else to the result.
        this.glideModule.getClass();
        RequestManager requestManager = Glide.with(application);
        Checks.checkNotNull(requestManager);
        return requestManager;
    }
}
