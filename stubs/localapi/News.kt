// Stands in for the news site's WordPress REST API (https://news.example/wp-json/wp/v2/posts):
// posts from localapi/posts.json dated from today (UTC, never later than now), filtered by categories, slug and include,
// newest first and paged as WordPress pages them.
package localapi

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private val DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

/** [base] is the local server's own address, which the featured images' URLs name (see Images.kt). */
internal class News(data: JsonObject, private val base: () -> String) {
    private val posts = data["posts"].asJsonArray.map { it.asJsonObject }

    private fun post(p: JsonObject, now: LocalDateTime): JsonObject {
        val slug = p.str("slug")
        val content = p.str("content")!!
        val words = content.replace(Regex("<[^>]+>"), " ").split(Regex("\\s+")).filter { it.isNotEmpty() }
        val date = DATE.format(minOf(now.toLocalDate().plusDays(p["day"].asLong).atTime(LocalTime.parse(p.str("time"))), now))
        // The excerpt keeps the first 25 words, where WordPress by default keeps 55.
        return obj("id" to p["id"].asInt, "date" to date, "date_gmt" to date, "slug" to slug, "status" to "publish", "type" to "post",
            "link" to "https://news.example/$slug/", "title" to obj("rendered" to p.str("title")),
            "content" to obj("rendered" to content, "protected" to false),
            "excerpt" to obj("rendered" to "<p>${words.take(25).joinToString(" ")} [&hellip;]</p>\n", "protected" to false),
            "author" to 1, "categories" to p["cats"], "jetpack_featured_media_url" to "${base()}wp-content/uploads/$slug.jpg")
    }

    fun posts(q: Map<String, String>): Reply {
        val now = LocalDateTime.now(ZoneOffset.UTC)
        fun values(key: String) = q[key]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        var list = posts.map { post(it, now) }.sortedByDescending { it.str("date") }
        values("categories")?.let { c -> list = list.filter { p -> p["categories"].asJsonArray.any { it.asString in c } } }
        values("include")?.let { ids -> list = list.filter { it.str("id") in ids } }
        values("slug")?.let { slugs -> list = list.filter { it.str("slug") in slugs } }
        // A per_page or page that is not a number falls back to the default, where WordPress
        // answers 400 rest_invalid_param, and parameters such as search or orderby are ignored.
        val perPage = q["per_page"]?.toIntOrNull() ?: 10
        val page = q["page"]?.toIntOrNull() ?: 1
        if (page < 1 || perPage !in 1..100) {
            return Reply(400, obj("code" to "rest_invalid_param", "message" to "Invalid parameter(s): ${if (page < 1) "page" else "per_page"}",
                "data" to obj("status" to 400)))
        }
        val pages = (list.size + perPage - 1) / perPage
        if (list.isNotEmpty() && page > pages) {
            return Reply(400, obj("code" to "rest_post_invalid_page_number",
                "message" to "The page number requested is larger than the number of pages available.", "data" to obj("status" to 400)))
        }
        return Reply(200, list.drop((page - 1) * perPage).take(perPage), mapOf("X-WP-Total" to "${list.size}", "X-WP-TotalPages" to "$pages"))
    }
}
