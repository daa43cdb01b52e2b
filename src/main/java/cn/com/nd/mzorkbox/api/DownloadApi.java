/*
 * Declares a one-method Retrofit service for plain file downloads and builds it once, lazily, in a
 * nested holder.
 */
package cn.com.nd.mzorkbox.api;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Fetches a file by its full address (the update APK). The body is streamed on the io scheduler;
 * the base address only satisfies Retrofit, since every call passes a full URL.
 */
public interface DownloadApi {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    static DownloadApi getApi() {
        return Holder.API;
    }

    final class Holder {
        /**
         * Built when Holder is first used, which is the first getApi call. With no converter, the
         * body arrives as a raw ResponseBody.
         */
        static final DownloadApi API = new Retrofit.Builder()
                .baseUrl(System.getProperty("mzorkbox.api", "https://api.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(DownloadApi.class);
    }
}
