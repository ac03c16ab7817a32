/*
 * Reads server base URLs from system properties; the mini-app URL falls back to the base URL.
 */
package com.sw.basiclib.http;

public class BaseHttpConfig {
    public static String BASE_URL = System.getProperty("sw.base.url", "http://127.0.0.1:8080/");
    public static String MINI_APP_URL = System.getProperty("sw.mini.app.url", BASE_URL);
}
