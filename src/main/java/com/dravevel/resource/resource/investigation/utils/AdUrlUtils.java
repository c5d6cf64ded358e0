/*
 * Treats a URL as an ad by its host name alone: the host is lowercased, split on dots, and each
 * label is compared exactly against a fixed keyword list.
 */
package com.dravevel.resource.resource.investigation.utils;

import android.content.Context;
import android.net.Uri;

public class AdUrlUtils {

    // 广告域名关键字，按域名中的一节匹配
    private static final String[] AD_HOST_KEYWORDS = {
            "ad", "ads", "adx", "adserver", "adservice", "adsystem", "advert", "advertising", "adnetwork"
    };

    /**
     * 判断url是否为广告地址
     */
    public static boolean hasAd(Context context, String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Labels must match whole, so "ads.example.com" matches on "ads", while
        // "download.example.com" does not.
        for (String part : host.toLowerCase().split("\\.")) {
            for (String keyword : AD_HOST_KEYWORDS) {
                if (part.equals(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }
}
