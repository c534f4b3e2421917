/*
 * Builds a Retrofit client once per MyAPI instance and exposes its three GET calls as RxJava
 * Observables whose JSON arrays Gson parses.
 */
package com.bralazo.lawofattraction.repository;

import com.bralazo.lawofattraction.db.LoaHypnosis;
import com.bralazo.lawofattraction.helper.ServerAddress;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** The content API: JSON lists under api/ of the content server. */
public class MyAPI {

    /**
     * The base address is read when the instance is created, so loa.server must be set before
     * then; the relative paths below resolve against it, which needs it to end in "/".
     */
    public MyApiInterface myApiInterface = new Retrofit.Builder()
            .baseUrl(ServerAddress.server())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(MyApiInterface.class);

    public interface MyApiInterface {

        @GET("api/loastory.json")
        Observable<List<LoaStory>> getloastory();

        @GET("api/hypnosis.json")
        Observable<List<LoaHypnosis>> getHypnosis();

        @GET("api/photos.json")
        Observable<List<QuotePicture>> getQuotePictures();
    }
}
