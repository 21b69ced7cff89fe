package blog

import com.norvino.sportvectru.data.models.blog.BlogItem

/**
 * Storage of blog items.
 */
interface BlogRepository {

    /**
     * Returns nothing, so any refreshed data must be read back through getBlogs.
     */
    suspend fun refresh()

    /**
     * Saves the given blogs
     *
     * @param blogs list of blogs
     */
    suspend fun saveBlogs(blogs: List<BlogItem>)

    /**
     * Returns the saved blogs
     *
     * @return list of blogs
     */
    suspend fun getBlogs(): List<BlogItem>
}
