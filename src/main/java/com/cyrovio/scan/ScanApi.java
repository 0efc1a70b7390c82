/*
 * Retrofit endpoint that GETs a ScanResult from whatever full URL the caller passes.
 */
package com.cyrovio.scan;

import com.cyrovio.scan.entity.ScanResult;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ScanApi {

    @GET
    Observable<ScanResult> fetchScanResult(@Url String url);
}
