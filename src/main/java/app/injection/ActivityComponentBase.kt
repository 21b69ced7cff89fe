package app.injection

import com.google.common.collect.ImmutableSet
import com.norvino.sportvectru.MainActivity
import lifecycle.ViewModelFactoryFactory

/**
 * One activity's component: injects the activity and gives the factory of the view models.
 */
abstract class ActivityComponentBase {
    abstract fun getViewModelFactoryFactory(): ViewModelFactoryFactory
    abstract fun getViewModelKeys(): ImmutableSet<String>
    abstract fun injectMainActivity(activity: MainActivity)
    abstract fun getActivityComponentBuilder(): ActivityComponentBuilder
}
