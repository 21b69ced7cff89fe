/*
 * Wraps livescore API calls in cold flows that first emit an EmptyTagged, then one result: a
 * ValueOnly with the fetched data, or a TagOnly network error message when the mapped response is
 * not a ValueOnly, its value is null, or the call throws.
 */
package app.repository

import android.util.Log
import app.errors.NetworkErrors.networkErrorMessage
import app.livescore.repository.toLiveScoreResult
import app.repository.ScoresRepository
import app.tagged.TaggedValue
import app.tagged.TaggedValue.EmptyTagged
import app.tagged.TaggedValue.TagOnly
import app.tagged.TaggedValue.ValueOnly
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.livescore.sortTopLeagues
import kotlinx.coroutines.flow.flow
import settings.formatDate
import java.util.Calendar
import java.util.Date

class LivescoreRepository( private val service: ScoresRepository){

	fun getFixtures(firstDate: Date) =  flow<TaggedValue<*>>{
		emit(EmptyTagged())
		val calendar = Calendar.getInstance()
		// The date goes into a Calendar because formatDate takes a Calendar, not a Date.
		calendar.time = firstDate
		try {

			val response =service.livescoreApi.fetchFixturesByDate(formatDate(calendar))
			when (val responseRepository= response.toLiveScoreResult()) {
				is ValueOnly<*> -> {
					// A null value is treated like any other failed mapping; only a non-null value
					// reaches sortTopLeagues.
					if(responseRepository.value!=null) emit(ValueOnly(responseRepository.value.sortTopLeagues()))
					else emit(TagOnly(networkErrorMessage("today's fixtures")))
				}
				else -> emit(TagOnly(networkErrorMessage("today's fixtures")))
			}
		}catch (e:Exception){
			emit(TagOnly(networkErrorMessage("today's fixtures")))
		}
	}

	fun getH2h(firstTeamId:Int,secondTeamId:Int) = flow<TaggedValue<*>>{
		emit(EmptyTagged())
		try {
			// Team ids are joined with a hyphen, so teams 33 and 40 query "33-40".
			val response =service.livescoreApi.fetchHeadToHead("$firstTeamId-$secondTeamId")

			val responseRepository =  response.toLiveScoreResult()
			if (responseRepository is ValueOnly<*> && responseRepository.value != null) {
				emit(ValueOnly(responseRepository.value))
			} else {
				emit(TagOnly(networkErrorMessage("this Fixture")))
				// Logging happens after the emit, so the collector receives the error tag first.
				Log.d("ERROR", responseRepository.message.toString())
			}
		}catch (e:Exception){
			Log.d("ERROR",e.message.toString())
			emit(TagOnly(networkErrorMessage("this fixture")))
		}
	}


}
