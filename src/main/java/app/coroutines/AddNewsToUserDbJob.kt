/*
 * Saves one blog item for the user by running SaveNewsForUser against the view model's launcher
 * repository on the IO dispatcher, and suspends the caller until that save returns.
 */
package app.coroutines

import app.remote.online.SaveNewsForUser
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class AddNewsToUserDbJob(private val viewModel: UserOnlineDataSourceViewModel, private val blogItem: BlogItem){
    suspend operator fun invoke() =
        CoroutineScope(Dispatchers.IO).async {
            SaveNewsForUser(viewModel.launcher.repository, blogItem).invoke()
        }.await()
}
