/*
 * Gson model of one category's product list: a "data" array of products, each with message, price,
 * product name, rating, product link and image URL, all kept as the strings sent, so a price like
 * "Rs 450" or a rating like "4.5" is shown unparsed.
 */
package com.belretra.amazoneasystore.ResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    /**
     * Stays null when the answer carries no "data" key, so callers check it before use.
     */
    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("message")
        @Expose
        private String message;

        @SerializedName("price")
        @Expose
        private String price;

        @SerializedName("product_name")
        @Expose
        private String productName;

        @SerializedName("rating")
        @Expose
        private String rating;

        @SerializedName("url")
        @Expose
        private String url;

        @SerializedName("url_image")
        @Expose
        private String urlImage;

        public String getMessage() {
            return message;
        }

        public String getPrice() {
            return price;
        }

        public String getProductName() {
            return productName;
        }

        public String getRating() {
            return rating;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlImage() {
            return urlImage;
        }
    }
}
