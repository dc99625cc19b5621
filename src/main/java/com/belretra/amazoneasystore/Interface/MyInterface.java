/*
 * Declares the Retrofit endpoints: a POST that sends an ItemRequest body and returns items, plus
 * two GETs returning categories and offers, each path resolved against the Retrofit instance's
 * base URL.
 */
package com.belretra.amazoneasystore.Interface;

import com.belretra.amazoneasystore.RequestModel.ItemRequest;
import com.belretra.amazoneasystore.ResponseModel.CategoryResponse;
import com.belretra.amazoneasystore.ResponseModel.ItemResponse;
import com.belretra.amazoneasystore.ResponseModel.OfferResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MyInterface {

    @POST("cat_url_image.php")
    Call<ItemResponse> getItemResponse(@Body ItemRequest itemRequest);

    @GET("cat_url_list.php")
    Call<CategoryResponse> getCategoryRequest();

    @GET("url_list.php")
    Call<OfferResponse> getOfferRequest();

}
