/*
 * Decides whether to show an update dialog from the first value of the container's update-date
 * flow. An empty value or one that fails to parse answers true; otherwise the answer is whether
 * daysBetween of now and the stored date exceeds 3.
 */
package app.coroutines

import app.util.daysBetween
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first

class UpdateDialogCheck(private val model: AppViewModel, private val callback: (showUpdate:Boolean) -> Unit) {
    internal suspend fun run() {
        val currentDate = Calendar.getInstance().time

            model.appContainer.source.updateDateFlow.let {

                // Only one value is read; later emissions are ignored.
                val date = it.first()
                if (date.isEmpty()){
                    callback(true)
                    return
                }
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                    val oldDate: Date? = try {
                        format.parse(date)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }

                    val diff = oldDate?.let { it1 -> daysBetween(
                        currentDate,
                        it1
                    ) }

                    //prompting update dialog after more than 3 days
                    if (diff != null){
                        // E.g. 4 gives true, 3 gives false.
                        callback(diff > 3)
                    }else{

                        // An unparseable date shows the dialog, whereas ReviewDialogCheck then
                        // answers false.
                        callback(true)
                    }




            }

    }
}
