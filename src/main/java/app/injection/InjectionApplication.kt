package app.injection

import android.app.Application
import module.AppModule

/**
 * Base of the Application: creates the DI container once per process, before the app's own
 * onCreate runs, and keeps it for the activities.
 */
abstract class InjectionApplication : Application() {
    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        appComponent = AppComponent(AppModule(this)).apply { initialize() }
        super.onCreate()
    }
}
