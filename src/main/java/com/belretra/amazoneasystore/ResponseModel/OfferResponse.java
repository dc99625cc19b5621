/*
 * Gson model of the offers answer: a "data" array whose entries each hold an image URL and a
 * url_name string, both kept as sent, with fields left null when their keys are absent.
 */
package com.belretra.amazoneasystore.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferResponse {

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

        @SerializedName("url_name")
        @Expose
        private String urlName;

        public String getUrlImage() {
            return urlImage;
        }

        public String getUrlName() {
            return urlName;
        }
    }
}
