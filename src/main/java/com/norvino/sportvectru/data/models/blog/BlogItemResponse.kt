/*
 * Wraps an optional list of blog items, exposed read-only through getList.
 */
package com.norvino.sportvectru.data.models.blog

class BlogItemResponse {
    private var list: List<BlogItem>? = null

    fun getList(): List<BlogItem>?
    {
        return list
    }
}
