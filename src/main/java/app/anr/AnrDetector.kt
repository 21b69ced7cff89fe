/*
 * Scans the processes in error state for a not-responding entry with this process's uid. It turns
 * the main thread's stack into a JSON array string and saves it as an AnrReport with the entry's
 * short message. A trace is saved only when it differs from the last saved one and contains a
 * com.facebook frame outside the codeless and suggested-events click and touch handlers. lastTrace
 * is the only state carried between calls.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import tasks.DetectorTask
import org.json.JSONArray
import reports.AnrReport
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal object AnrDetector {

    private val uid = Process.myUid()
    private val executor =
        Executors.newSingleThreadScheduledExecutor()

    private var lastTrace = ""

    private val detectorTask = DetectorTask(2)

    fun reportAnrIfNeeded(manager: ActivityManager) {
        // A null list means no process is in an error state, so the check ends at once.
        val anrs = manager.processesInErrorState ?: return
        for (anr in anrs) {
            if (anr.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                anr.uid == uid
            ) {
                val traceList = Looper.getMainLooper().thread.stackTrace
                val traces = JSONArray()
                for (item in traceList) {
                    traces.put(item.toString())
                }
                val trace = traces.toString()
                // Repeated calls during the same hang produce the same trace, and this skip keeps
                // it from being saved twice.
                if (trace == lastTrace) continue
                // Only report ANRs that involve SDK code, ignoring its click and touch listeners
                var found = false
                for (item in Looper.getMainLooper().thread.stackTrace) {
                    val className = item.className
                    if (className.startsWith("com.facebook")) {
                        if (className.startsWith("com.facebook.appevents.codeless") || className.startsWith(
                                "com.facebook.appevents.suggestedevents"
                            )
                        ) {
                            val name = item.methodName
                            if (name.startsWith("onClick") || name.startsWith("onItemClick") || name.startsWith(
                                    "onTouch"
                                )
                            ) {
                                // A matching listener frame is only skipped, so scanning goes on
                                // and a deeper com.facebook frame can still set found.
                                continue
                            }
                        }
                        found = true
                        break
                    }
                }
                if (!found) continue
                // Updated only after a trace qualifies, so a rejected trace never blocks a later
                // one.
                lastTrace = trace
                AnrReport(anr.shortMsg, trace).save()
            }
        }
    }
}
