package app.injection

/**
 * The application-wide component: set up once, and the source of each activity's component.
 */
abstract class AppComponentBase {
    abstract fun initialize()
    abstract fun createActivityComponentBuilder(): ActivityRetainedComponentBuilder
}
