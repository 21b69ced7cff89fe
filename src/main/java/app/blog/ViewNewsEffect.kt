/*
 * Logs a view_news analytics event carrying the slug, then starts the article fetch for that slug.
 */
package app.blog

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import app.coroutines.getNewsWithSlugJob
import kotlinx.coroutines.launch

suspend fun ViewNewsEffect(context: Context, slug: String, newsViewModel: NewsViewModel) {
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    val params = bundleOf("slug" to slug)
    firebaseAnalytics.logEvent("view_news", params)

    // The fetch runs in the view model's scope, so this function returns without waiting and the
    // request outlives the caller.
    newsViewModel.viewModelScope.launch {
        newsViewModel.getNewsWithSlugJob(slug)
    }
}
