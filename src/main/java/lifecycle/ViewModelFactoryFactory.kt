package lifecycle

import app.injection.ActivityComponentBuilder

/**
 * The keys of the view models the container builds (class names) and the builder of the
 * view-model component that builds them; its factory, fromActivity, is in
 * app/injection/ViewModelComponent.kt beside the view models' construction.
 */
class ViewModelFactoryFactory(val keys: Set<String>, val builder: ActivityComponentBuilder)
