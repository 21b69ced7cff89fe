package module

import android.content.Context

/**
 * Holds the application context that the AppComponent's providers build with.
 */
class AppModule(val context: Context)
