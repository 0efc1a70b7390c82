package com.cyrovio.base.base

import app.net.api.ApiHolder
import app.net.api.DetailedResultCallback
import app.net.api.ResponseObserver
import app.net.api.ResultCallback
import com.cyrovio.base.config.AppConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * Base of the models: builds Retrofit services on the API root and runs their calls off the main
 * thread, handing the result to a callback on the main thread.
 */
open class WKBaseModel {

    /**
     * Runs the call. The body goes to onSuccess; an HTTP error (a 400 with the server's status and
     * msg) or a network failure goes to onFailure.
     */
    fun request(observable: Observable<*>, callback: ResultCallback) {
        subscribe(observable, RequestObserver(callback, null))
    }

    /**
     * Like [request], but the failure also carries the raw error body.
     */
    fun requestAndErrorBack(observable: Observable<*>, callback: DetailedResultCallback) {
        subscribe(observable, RequestObserver(null, callback))
    }

    private fun subscribe(observable: Observable<*>, observer: RequestObserver) {
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * HTTP errors take the envelope path of [ResponseObserver] (a 401 also ends the session once);
     * any other failure, such as no network, is reported here so the caller always hears back.
     */
    private class RequestObserver(
        val callback: ResultCallback?,
        val detailedCallback: DetailedResultCallback?
    ) : ResponseObserver() {

        override fun onSuccess(t: Any) {
            callback?.onSuccess(t)
            detailedCallback?.onSuccess(t)
        }

        override fun onFail(errCode: Int, errMsg: String, errJson: String) {
            callback?.onFailure(errCode, errMsg)
            detailedCallback?.onFail(errCode, errMsg, errJson)
        }

        override fun onError(e: Throwable) {
            if (e is HttpException) {
                super.onError(e)
                return
            }
            val msg = if (e is IOException) NETWORK_ERROR else (e.message ?: NETWORK_ERROR)
            onFail(0, msg, "")
        }
    }

    companion object {
        private const val NETWORK_ERROR = "网络连接失败"

        @Volatile
        private var retrofit: Retrofit? = null

        @Volatile
        private var retrofitBaseUrl: String? = null

        /**
         * A service on AppConfig.baseAPI over the app's one OkHttp client. The Retrofit is built
         * once and again only if the API root changes.
         */
        @JvmStatic
        fun <T> createService(service: Class<T>): T {
            val baseUrl = AppConfig.baseAPI
            var current = retrofit
            if (current == null || retrofitBaseUrl != baseUrl) {
                synchronized(WKBaseModel::class.java) {
                    current = retrofit
                    if (current == null || retrofitBaseUrl != baseUrl) {
                        current = Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(ApiHolder.okHttpClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                            .build()
                        retrofit = current
                        retrofitBaseUrl = baseUrl
                    }
                }
            }
            return current!!.create(service)
        }
    }
}
