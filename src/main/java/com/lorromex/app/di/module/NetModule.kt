package com.lorromex.app.di.module

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorromex.app.BuildConfig
import com.lorromex.app.data.local.PreferenceManager
import dagger.Module
import dagger.Provides
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the HTTP clients and Retrofit instances of the app's backend, the SOM host.
 *
 * The base URL is the unqualified String (UserViewModel asks for it so); the other Strings, the
 * Interceptors and the OkHttpClients are told apart by name.
 */
@Module
class NetModule {

    @Provides
    @Singleton
    fun providePrefference(context: Context): PreferenceManager = PreferenceManager(context)

    /**
     * The SOM host as set when the graph is built, with the trailing "/" Retrofit needs.
     */
    @Provides
    @Singleton
    fun provideBaseUrl(preferenceManager: PreferenceManager): String =
        preferenceManager.getSOMHost().let { if (it.endsWith("/")) it else "$it/" }

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().setLenient().create()

    /**
     * Logs request lines only in debug builds: bodies would be whole videos.
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE
    }

    @Provides
    @Singleton
    @Named("userAgent")
    fun userAgent(): String =
        "${BuildConfig.APPLICATION_ID}/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"

    @Provides
    @Singleton
    @Named("userAgentInterceptor")
    fun provideUserAgentInterceptor(@Named("userAgent") userAgent: String): Interceptor =
        Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
        }

    /**
     * Tells the backend which app build, platform and language the request comes from.
     */
    @Provides
    @Singleton
    @Named("userSpecsInterceptor")
    fun provideUserSpecsInterceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header("X-App-Version", BuildConfig.VERSION_NAME)
                .header("X-Platform", "android")
                .header("X-OS-Version", Build.VERSION.SDK_INT.toString())
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .build()
        )
    }

    @Provides
    @Singleton
    @Named("okHttp")
    fun provideOkHttp(
        loggingInterceptor: HttpLoggingInterceptor,
        @Named("userAgentInterceptor") userAgentInterceptor: Interceptor,
        @Named("userSpecsInterceptor") userSpecsInterceptor: Interceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(userSpecsInterceptor)
        .addInterceptor(loggingInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * Uploads send whole videos, so they may take long.
     */
    @Provides
    @Singleton
    @Named("okHttpUpload")
    fun provideOkHttpUploadClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        uploadClient(loggingInterceptor)

    @Provides
    @Singleton
    @Named("okHttpSharedVideoUpload")
    fun provideOkHttpSharedVideoUploadClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        uploadClient(loggingInterceptor)

    @Provides
    @Singleton
    @Named("okHttpStock")
    fun provideOkHttpStockClient(
        loggingInterceptor: HttpLoggingInterceptor,
        @Named("userAgentInterceptor") userAgentInterceptor: Interceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(loggingInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    @Provides
    @Singleton
    @Named("retrofit")
    fun provideRetrofit(baseUrl: String, gson: Gson, @Named("okHttp") okHttpClient: OkHttpClient): Retrofit =
        retrofit(baseUrl, gson, okHttpClient)

    @Provides
    @Singleton
    @Named("uploadRetrofit")
    fun provideUploadRetrofit(baseUrl: String, gson: Gson, @Named("okHttpUpload") okHttpClient: OkHttpClient): Retrofit =
        retrofit(baseUrl, gson, okHttpClient)

    @Provides
    @Singleton
    @Named("sharedVideoUploadRetrofit")
    fun provideSharedVideoUploadRetrofit(
        baseUrl: String,
        gson: Gson,
        @Named("okHttpSharedVideoUpload") okHttpClient: OkHttpClient
    ): Retrofit = retrofit(baseUrl, gson, okHttpClient)

    @Provides
    @Singleton
    @Named("stockRetrofit")
    fun provideStockRetrofit(baseUrl: String, gson: Gson, @Named("okHttpStock") okHttpClient: OkHttpClient): Retrofit =
        retrofit(baseUrl, gson, okHttpClient)

    /**
     * Sent as Authorization to the stock music, photo and video endpoints. The product's own key
     * is not part of the source; the SOM host decides what it accepts.
     */
    @Provides
    @Singleton
    @Named("stockApiToken")
    fun provideStockApiToken(): String = "stock-api-token"

    private fun uploadClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
            .build()

    private fun retrofit(baseUrl: String, gson: Gson, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
