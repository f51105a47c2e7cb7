package app.cylatix.duome.base

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates the service interfaces. Their annotations name absolute URLs; when the system property
 * [BASE_URL_PROPERTY] holds a base URL (such as http://127.0.0.1:8080/), every request goes to its
 * scheme, host and port instead, keeping its path and query.
 */
object ApiClient {
    const val BASE_URL_PROPERTY = "app.baseUrl"

    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            val base = System.getProperty(BASE_URL_PROPERTY)?.toHttpUrl()
            if (base == null) {
                chain.proceed(request)
            } else {
                val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl("https://api.videoapp.example/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
