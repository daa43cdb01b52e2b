/*
 * Holds shared boxed Long and Integer constants and a fixed File for an apk named zorkbox.apk.
 */
package cn.com.nd.mzorkbox.config;

public class AppConstants {

    public static final Long longOne = 1L;
    public static final Long longTwo = 2L;
    public static final Long longThree = 3L;
    public static final Long longFour = 4L;

    public static final Integer intTwo = 2;
    public static final Integer intThree = 3;
    public static final Integer intFour = 4;
    public static final Integer intFive = 5;
    public static final Integer intSix = 6;
    public static final Integer intSeven = 7;


    /**
     * Built once, when the class initializes, inside the public Downloads directory that
     * Environment reports.
     */
    public static final java.io.File apkFile = new java.io.File(android.os
            .Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "zorkbox.apk");
}
