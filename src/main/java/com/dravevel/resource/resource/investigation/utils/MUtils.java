/*
 * Treats null and an empty toString result as empty alike.
 */
package com.dravevel.resource.resource.investigation.utils;

public class MUtils {

    /**
     * null 或转成字符串后长度为0时视为空
     */
    public static boolean isEmpty(Object obj) {
        return obj == null || obj.toString().length() == 0;
    }
}
