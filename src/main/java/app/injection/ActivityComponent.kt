/*
 * Supplies activity-level objects on top of the app-wide AppComponent: a view-model factory keyed
 * by a fixed set of view-model class names, child component builders, and field injection for
 * MainActivity. The sign-in client, Firebase auth and context all come from appComponent, so the
 * providers there decide how often each is built.
 */
package app.injection

import android.content.Context
import android.net.ConnectivityManager
import com.google.common.collect.ImmutableSet
import com.norvino.sportvectru.MainActivity
import lifecycle.ViewModelFactoryFactory
import widgets.ComposeWidgets

class ActivityComponent(
    val appComponent: AppComponent,
    val module: ActivityModule
) : ActivityComponentBase() {

    override fun getViewModelFactoryFactory(): ViewModelFactoryFactory {
        return ViewModelFactoryFactory(getViewModelKeys(), getActivityComponentBuilder())
    }

    /**
     * The keys are fully qualified class names held as plain strings, so renaming or moving a view
     * model needs a matching change here; ImmutableSet.of keeps this order and drops duplicates.
     */
    override fun getViewModelKeys(): ImmutableSet<String> {
        return ImmutableSet.of("com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel",
            "com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel",
            "com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel",
            "com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel",
            "com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel",
            "com.norvino.sportvectru.dormain.presentation.viewmodel.StorageViewModel",
            "com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel",
            "com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel"
        )
    }

    /**
     * The sign-in client is wrapped in a SignInClientHolder before assignment, and the context is
     * null-checked before the system service lookup.
     */
    override fun injectMainActivity(activity: MainActivity) {
        activity.signInClientHolder = SignInClientHolder(appComponent.signInClient.get())
        activity.firebaseAuth = appComponent.firebaseAuth.get()

        val context = appComponent.appModule.context
        ComposeWidgets.checkNotNull(context)
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Each call returns a new builder over the same appComponent and module.
     */
    override fun getActivityComponentBuilder(): ActivityComponentBuilder {
        return ActivityComponentBuilder(appComponent, module)
    }
}
