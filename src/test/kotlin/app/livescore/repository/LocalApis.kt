package app.livescore.repository

import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.injection.ViewModelComponent
import com.norvino.sportvectru.data.local.livescore.SportvetruDatabase
import com.norvino.sportvectru.di.SportvectruApplication
import localapi.LocalApiServer

/**
 * The local server, and the app's DI container (created by the Application) whose clients reach it
 * through the `localapi.url` setting.
 */
class LocalApis(requestLimit: Int = Int.MAX_VALUE) {
    val server = LocalApiServer(requestLimit = requestLimit).start().also { System.setProperty("localapi.url", it.baseUrl) }

    val container = ApplicationProvider.getApplicationContext<SportvectruApplication>().appComponent

    val database: SportvetruDatabase = container.database.get()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> viewModel(type: Class<T>) = ViewModelComponent(container).viewModelMap.getValue(type.name).get() as T

    fun close() {
        server.stop()
        System.clearProperty("localapi.url")
    }
}
