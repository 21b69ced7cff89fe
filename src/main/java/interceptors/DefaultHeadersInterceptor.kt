package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the API key headers of the football, predictions and profanity APIs, with the host the
 * request goes to; the key is a placeholder.
 */
class DefaultHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request.newBuilder()
            .header("x-rapidapi-key", "YOUR_RAPIDAPI_KEY")
            .header("x-rapidapi-host", request.url.host)
            .header("Accept", "application/json").build())
    }
}
