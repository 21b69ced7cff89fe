package app.coroutines

import app.datasource.UserFixturesRequest
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class UserFixturesJob(
    private val model: UserOnlineDataSourceViewModel,
) {
    suspend fun run() {
        val source = model.repository
        val dataSource = source.dataSource
        // fetch in a separate scope and wait for the result
        model.userFixtures.value = CoroutineScope(Dispatchers.IO).async {
            UserFixturesRequest(dataSource).run()
        }.await()
    }


}
