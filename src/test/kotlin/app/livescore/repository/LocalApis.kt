package app.livescore.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api2.ApiService
import app.db.sports.RemoteDataSourceHolder
import app.json.GsonJsonConverter
import app.network.api.SportsApi
import app.repository.ScoresRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norvino.sportvectru.data.local.livescore.SportvetruDatabase
import localapi.LocalApiRedirect
import localapi.LocalApiServer
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import videos.GsonHolder
import java.util.concurrent.TimeUnit

/** The local server, with the APIs and the database built as the app's DI container builds them. */
class LocalApis(requestLimit: Int = Int.MAX_VALUE) {
    val server = LocalApiServer(requestLimit = requestLimit).start().also { System.setProperty("localapi.url", it.baseUrl) }

    fun <T> api(baseUrl: String, type: Class<T>): T = Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .client(OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS).readTimeout(15L, TimeUnit.SECONDS)
            .addInterceptor(LocalApiRedirect()).build())
        .build().create(type)

    val scores = ScoresRepository(
        api("https://v3.football.api-sports.io/", SportsApi::class.java),
        api("https://predictions-backend.example/", ApiService::class.java)
    )

    val database: SportvetruDatabase = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), SportvetruDatabase::class.java, "livescore_db")
        .addTypeConverter(RemoteDataSourceHolder(GsonJsonConverter(Gson())))
        .addTypeConverter(GsonHolder(GsonJsonConverter(Gson())))
        .build()

    fun close() {
        database.close()
        server.stop()
        System.clearProperty("localapi.url")
    }
}
