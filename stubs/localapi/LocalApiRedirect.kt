// Stand-in wiring for runs here: the app's HTTP APIs can't be had, so when the setting
// `localapi.url` (a system property, e.g. http://127.0.0.1:8089/) names the local server, every
// request is sent to its scheme, host and port; the path and query written in the code stay.
package localapi

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class LocalApiRedirect : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val target = System.getProperty("localapi.url")?.toHttpUrlOrNull() ?: return chain.proceed(chain.request())
        val url = chain.request().url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
