/*
 * Repository that only holds a NewsApi reference and defines no methods.
 */
package app.repository

import app.news.NewsApi

class NewsRepository(
    val newsApi: NewsApi,
) {

}
