/*
 * Holds the store API root address, ending in a slash, as a constant.
 */
package com.belretra.amazoneasystore.constants;

public class MyConstant {


    public final static String BASE_URL = "http://store-api.example/amazon_easy/api/";



}
