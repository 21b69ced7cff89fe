package testing

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.livescore.repository.LocalApis
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StorageViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import org.robolectric.Shadows.shadowOf

/** The accounts view models, built by the app's DI container, over the local server (see LocalApis). */
class AccountsViewModels(val apis: LocalApis = LocalApis()) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val app = apis.viewModel(AppViewModel::class.java)
    val user = apis.viewModel(UserOnlineDataSourceViewModel::class.java)
    val storage = apis.viewModel(StorageViewModel::class.java)

    fun close() = apis.close()
}

/** Runs the main looper, where the Firebase stand-ins' listeners run, until the condition holds. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
