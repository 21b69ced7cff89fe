/*
 * Reloads headlines for every league unless a non-empty list is already held.
 */
package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel

class LatestNewsLoadJob(
    private val viewModel: NewsViewModel,
    private val force: Boolean
) {

    fun run() {
        // A reload happens when the state has no value (EmptyTagged or TagOnly), when force is
        // true, or when the held list is null or empty. For example, 3 cached items with force
        // false trigger no call.
        when {
            viewModel.headlinesState.value is TaggedValue.EmptyTagged
                    || viewModel.headlinesState.value is TaggedValue.TagOnly -> {
                viewModel.loadAllLeagueNews()
            }

            force -> {
                viewModel.loadAllLeagueNews()
            }

            else -> {
                val list = viewModel.headlinesState.value.value as List<BlogItem>?
                if (list.isNullOrEmpty()) {
                    viewModel.loadAllLeagueNews()
                }
            }
        }
    }
}
