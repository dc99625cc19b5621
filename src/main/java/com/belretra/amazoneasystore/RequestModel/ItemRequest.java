/*
 * Request body for the item endpoint; Gson writes the single category id under the key cat_id.
 */
package com.belretra.amazoneasystore.RequestModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemRequest {

    @SerializedName("cat_id")
    @Expose
    public String catId;

    public ItemRequest(String catId) {
        this.catId = catId;
    }

}
