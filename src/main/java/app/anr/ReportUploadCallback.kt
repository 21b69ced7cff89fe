/*
 * Handles an upload response: when there is no error and the JSON body has success set to true, it
 * passes each held report's file name to k_2.j.
 */
package app.anr

import network.ApiResponse
import network.ApiRequest
import kotlin.jvm.internal.k_2
import org.json.JSONException
import reports.AnrReport

internal class ReportUploadCallback(private val validReports: List<AnrReport>) :
    ApiRequest.Callback {

    override fun onReport(response: ApiResponse) {
        try {
            if (response.error != null) {
                return
            }
            val jsonObject = response.jsonObject
            // getBoolean throws JSONException when "success" is missing or not a boolean; the
            // catch swallows it, so no file names are passed on.
            if (jsonObject != null && jsonObject.getBoolean("success")) {
                for (anrReport in validReports) {
                    k_2.j(anrReport.fileName)
                }
            }
        } catch (ignored: JSONException) {
        }
    }
}
