package app.injection

import android.app.Activity

/**
 * Builds the ActivityComponent of one activity over the application's component.
 */
class ActivityRetainedComponentBuilder(private val appComponent: AppComponent) {
    fun build(activity: Activity): ActivityComponent = ActivityComponent(appComponent, ActivityModule(activity))
}
