package api

import com.cyrovio.base.entity.AppModule
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/** The app's feature modules the user may turn on or off (the modules screen). */
interface AppModuleApi {
    @GET("common/appmodule")
    fun getAppModules(): Observable<MutableList<AppModule>>
}
