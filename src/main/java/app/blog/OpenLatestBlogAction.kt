/*
 * When invoked, shares the slug of the first blog item in the tagged list. If the list is null or
 * empty, or the first item's slug is null, the null-safe calls end the action.
 */
package app.blog

import android.content.Context
import androidx.compose.runtime.State
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.blog.BlogItem

class OpenLatestBlogAction(
    private val blogState: State<TaggedValue<List<BlogItem>>>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val blogValue: TaggedValue<List<BlogItem>> = blogState.value
        val blogList: List<BlogItem>? = blogValue.value
        val latestBlog = blogList?.getOrNull(0)
        latestBlog?.slug?.let {
            shareNews(context, it)
        }
    }
}
