package com.syririo.linahu.aliowner;

import okhttp3.HttpUrl;

/**
 * App-wide settings. Addresses and SDK keys are not built in: each is read from a system property
 * (names below) and falls back to the local machine, so nothing is sent to a real server unless it
 * is configured. The API address may also be changed at run time before the network client is
 * built (see setBaseUrl and ApiClient.reset).
 */
public class AppConfig {

    /**
     * baseUrl must be an http or https address. HttpUrl.parse returns null for anything else, and
     * HOST is read from it while the class loads, so a bad property throws there.
     */
    private static String baseUrl = System.getProperty("aliowner.baseUrl", "http://127.0.0.1:8080/");

    /**
     * Host name of the API; only requests to this host are encrypted.
     */
    public static String HOST = HttpUrl.parse(baseUrl).host();

    /**
     * Base of the web pages shown in WebViewActivity; pages are reached through its "#/" routes.
     */
    public static final String WEB_URL = System.getProperty("aliowner.webUrl", "http://127.0.0.1:8080/h5/");

    /**
     * The page addresses are fixed when the class loads. setBaseUrl does not move them, and
     * WEB_URL is read apart from the API address.
     */
    public static final String USER_AGREEMENT_URL = System.getProperty("aliowner.userAgreementUrl", WEB_URL + "#/user-agreement");

    public static final String PRIVACY_URL = System.getProperty("aliowner.privacyUrl", WEB_URL + "#/privacy");

    public static final String privacyUrl = PRIVACY_URL;

    public static final String aboutUsUrl = System.getProperty("aliowner.aboutUsUrl", WEB_URL + "#/about-us");

    /**
     * App key of the EZVIZ video SDK that plays the vehicle monitors; the three names are the same key.
     */
    public static final String EZVIZ_APP_KEY = System.getProperty("aliowner.ezvizAppKey", "");

    public static final String MONITOR_APP_KEY = EZVIZ_APP_KEY;

    public static final String appKey = EZVIZ_APP_KEY;

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Points the API at another address (ending in "/"); takes effect when ApiClient next builds
     * its client.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
        HOST = HttpUrl.parse(url).host();
    }
}
