package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the video feed's token (a placeholder) and asks for JSON.
 */
class VideosHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder()
            .header("token", "YOUR_VIDEOS_API_TOKEN")
            .header("Accept", "application/json").build())
}
