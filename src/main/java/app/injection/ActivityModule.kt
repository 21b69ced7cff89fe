package app.injection

import android.app.Activity

/**
 * Holds the activity its ActivityComponent was built for.
 */
class ActivityModule(val activity: Activity)
