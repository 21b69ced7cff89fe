package ads.di

import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker
import parameter.ParametersHolder
import scope.Scope

/**
 * [BackgroundWorker] is provided as a singleton instance of the specified
 * type [BackgroundWorker]. One argument is required to construct an instance of the type:
 * 1. [Context]
 */
internal val BackgroundWorkerFactory: (Scope, ParametersHolder) -> BackgroundWorker = { it, _ ->
    BackgroundWorker(it.get())
}
