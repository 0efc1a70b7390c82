/*
 * Declares one Retrofit multipart POST whose full address is passed on each call through @Url. It
 * sends a single part and emits the server's UploadResultEntity as an RxJava Observable.
 */
package upload;

import okhttp3.MultipartBody;

import com.cyrovio.base.net.entity.UploadResultEntity;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface UploadApi {
    /**
     * 上传文件地址
     *
     * @param uploadUrl 上传文件地址
     * @param file      file
     */
    @Multipart
    @POST
    Observable<UploadResultEntity> uploadFile(@Url String uploadUrl, @Part okhttp3.MultipartBody.Part file);
}
