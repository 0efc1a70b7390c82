/*
 * Retrofit service that fetches an UploadFileUrl with a GET to a full URL given on each call.
 */
package app.net.api;

import com.cyrovio.base.net.entity.UploadFileUrl;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UploadUrlApi {
    @GET
    Observable<UploadFileUrl> fetchUploadUrl(@Url String url);
}
