package app.injection

/**
 * Builder of the view-model component (ViewModelComponent.kt), over the components of the app and
 * of the activity.
 */
class ActivityComponentBuilder(val appComponent: AppComponent, val module: ActivityModule)
