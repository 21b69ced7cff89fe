/*
 * Switches the selected article to the one with the given slug, unless it is already shown, by
 * clearing the state and collecting blogBySlug into selectedItem.
 */
package app.coroutines

import androidx.lifecycle.viewModelScope
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

suspend fun NewsViewModel.getNewsWithSlugJob(slug: String) {
    val currentItem = selectedItem.value.value?.get(0)?.slug
    // A null state gives a null slug, which never equals slug, so loading starts.
    if (currentItem != slug) {
        selectedItem.value = TaggedValue.EmptyTagged()
        // The previous article's load stops, so it can't replace this one when it ends later.
        slugJob?.cancel()
        slugJob = newsRepository.bRepository.newsRepositoryInt.blogBySlug(slug)
            .onEach { newSelectedItem -> selectedItem.update { newSelectedItem as TaggedValue<List<BlogItem>> } }
            .launchIn(viewModelScope)
    }
}
