// Stand-in for the Sina Weibo SDK's utility class: a fresh unique id per call.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
