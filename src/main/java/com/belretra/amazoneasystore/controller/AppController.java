package com.belretra.amazoneasystore.controller;

import android.app.Application;

import com.belretra.amazoneasystore.constants.MyConstant;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Created before any activity (named in the manifest). Holds the one Retrofit client on the store
 * API and sets up the image loader that the grid, the slider, the list and the dialog use.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private Retrofit mRetrofit;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public Retrofit getRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(MyConstant.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
