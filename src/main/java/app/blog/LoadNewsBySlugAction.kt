/*
 * Returns a callback that launches getNewsWithSlugJob for the slug in the news view model's own
 * scope. The request therefore follows the view model's lifecycle rather than the caller's.
 */
package app.blog

import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import kotlinx.coroutines.launch
import app.coroutines.getNewsWithSlugJob

fun LoadNewsBySlugAction(viewModel: NewsViewModel, slug: String): () -> Unit = {
    viewModel.viewModelScope.launch {
        viewModel.getNewsWithSlugJob(slug)
    }
}
