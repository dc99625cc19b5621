/*
 * Gson model of the category list answer: a JSON object whose "data" array holds entries with only
 * an image URL each, left null when a key is absent.
 */
package com.belretra.amazoneasystore.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("url_image")
        @Expose
        private String urlImage;

        public String getUrlImage() {
            return urlImage;
        }
    }
}
