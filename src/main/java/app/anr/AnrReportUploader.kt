/*
 * Unless SdkUtils reports a restriction, it lists report files under the File from k_2.k() and
 * keeps the valid ones ordered by AnrReport.compareWith. It passes at most five of them to k_2.s,
 * together with a callback that holds the whole sorted list.
 */
package app.anr

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.k_2
import kotlin.math.min
import org.json.JSONArray
import utils.SdkUtils
import reports.AnrReport
import reports.ReportFileFilter

internal object AnrReportUploader {

    private val running = AtomicBoolean(false)

    fun uploadAnrReports() {
        if (SdkUtils.isRestricted()) {
            return
        }
        val filePath = k_2.k()
        // A null directory gives an empty array, so an empty batch is still passed on.
        val files = filePath?.listFiles(ReportFileFilter()) ?: arrayOf()
        val reports = files
            .map { AnrReport(it) }
            .filter { it.isValid() }
            .sortedWith(SortOrderComparator(0))

        // At most five reports are sent at once
        val jsonArray = JSONArray()
        for (index in 0 until min(reports.size, 5)) {
            jsonArray.put(reports[index])
        }
        k_2.s("anr_reports", jsonArray, ReportUploadCallback(reports))
    }
}
