package auth

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the calling app on every request (its package), which the APIs check next to their keys.
 */
class AuthInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Android-Package", context.packageName).build())
}
