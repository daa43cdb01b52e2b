/*
 * Records whether the logged-in account has bound a phone, how often the user declined and when.
 * The data is kept as JSON in a per-token file under external storage. loadLocalState fills the
 * static fields from that file, and saveBindState and saveBindStateFirst write them back.
 * shouldShowBindPrompt uses the decline count and time to space out prompts at 3, 5, 10 and then
 * 30 days. The file name comes from the current login token, so after a token change both loading
 * and saving use a different file.
 */
package com.nd.commplatform.util;

import lib.crypto.codec.util.ByteEncoder;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.nd.commplatform.NdCommplatformSdk;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneLocalUtil {

    /**
     * Recomputed on every getCacheFileName call; nothing else here reads it.
     */
    private static String cacheFileName;

    private static boolean hasBind;

    private static int cancelBindNum;

    /**
     * Milliseconds since the epoch; 0 and -1 both mean no recorded decline.
     */
    private static long cancelBindTime;

    private static boolean firstBind = true;

    /**
     * A missing key makes getString throw, which is caught, so the default comes back. Non-string
     * values such as the boolean written by put are returned as their text, for example "true".
     */
    private static String getStringOrDefault(JSONObject json, String key, String defaultValue) {
        try {
            defaultValue = json.getString(key);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /*
     * 读取本地内容
     */
    public static void loadLocalState(Context context) {
        String path = Environment.getExternalStorageDirectory().getPath();
        if (path == null || path.equals("")) {
            path = "/sdcard";
        }
        // Reads <storage>/ndcommplatform/bind/<token>_<encoded token>.txt. A null or blank result
        // resets the fields.
        String json = ND2UIUtil.readFile(path + "/ndcommplatform" + "/bind" + "/"
                + getCacheFileName(context));
        JSONObject jobj;
        try {
            if (json != null && !json.trim().equals("".trim())) {
                jobj = new JSONObject(json);
                String bind = getStringOrDefault(jobj, "hasBind", "false");
                // Boolean.valueOf gives true only for "true", ignoring case; any other text means
                // not bound.
                hasBind = Boolean.valueOf(bind);

                Log.d("bind is ", String.valueOf(hasBind));
                // A missing field falls back to -1, which shouldShowBindPrompt treats as no
                // recorded decline.
                String num = getStringOrDefault(jobj, "cancelBindNum", "-1");
                cancelBindNum = Integer.parseInt(num);
                String time = getStringOrDefault(jobj, "cancelBindTime", "-1");
                cancelBindTime = Long.parseLong(time);
                String first = getStringOrDefault(jobj, "FirstBind", "true");
                firstBind = Boolean.parseBoolean(first);
            }
            else {
                // resetLocalState leaves firstBind unchanged, so it keeps its earlier value, which
                // starts as true.
                resetLocalState();
            }
        }
        catch (JSONException e) {
            resetLocalState();
        }

    }

    /*
     * 存入本地内容
     */
    public static void saveBindState(Context context, boolean bind) {
        hasBind = bind;
        // The time is updated in memory on every save but written to the file only when bind is
        // false. FirstBind is never written here, so the next load reads it back as true.
        cancelBindTime = System.currentTimeMillis();
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("hasBind", bind);

            if (!bind) {
                // Pre-increment means the stored count includes this decline; a count of 2 is
                // saved as 3.
                jobj.put("cancelBindNum", ++cancelBindNum);
                jobj.put("cancelBindTime", cancelBindTime);
            }

            String path = Environment.getExternalStorageDirectory().getPath();
            if (path == null || path.equals("")) {
                path = "/sdcard";
            }

            File file = new File(path + "/ndcommplatform" + "/bind");
            if (!file.exists()) {
                file.mkdirs();
            }

            ND2UIUtil.writeJson(path + "/ndcommplatform" + "/bind" + "/"
                    + getCacheFileName(context), jobj);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes every field, including FirstBind. In memory only hasBind changes; firstBind is not
     * updated until the next load.
     */
    public static void saveBindStateFirst(Context context, boolean bind, boolean first) {
        hasBind = bind;

        try {
            JSONObject jobj = new JSONObject();
            jobj.put("hasBind", bind);
            jobj.put("cancelBindNum", cancelBindNum);
            jobj.put("cancelBindTime", cancelBindTime);
            jobj.put("FirstBind", first);
            String path = Environment.getExternalStorageDirectory().getPath();
            if (path == null || path.equals("")) {
                path = "/sdcard";
            }
            File file = new File(path + "/ndcommplatform" + "/bind");
            if (!file.exists()) {
                file.mkdirs();
            }

            ND2UIUtil.writeJson(path + "/ndcommplatform" + "/bind" + "/"
                    + getCacheFileName(context), jobj);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean isBound() {
        return hasBind;
    }

    public static void resetBindState(Context context) {
        hasBind = false;
        // Starting the count at 1 with the current time means the prompt waits 3 days, the
        // interval for one decline.
        cancelBindNum = 1;
        cancelBindTime = System.currentTimeMillis();

        saveBindStateFirst(context, false, true);
    }

    public static boolean isFirstBind() {
        return firstBind;
    }

    private static String getCacheFileName(Context context) {
        String token = NdCommplatformSdk.getInstance().getLoginToken();
        // A missing token becomes "", which gives the file name "_" + the encoding of no bytes +
        // ".txt".
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        cacheFileName = token + "_" + ByteEncoder.encode(token.getBytes()) + ".txt";
        return cacheFileName;
    }

    public static boolean shouldShowBindPrompt() {
        boolean should;

        if (hasBind) {
            should = false;
        }
        else if (cancelBindTime == 0 || cancelBindTime == -1 || cancelBindNum == 0
                || cancelBindNum == -1) {
            should = true;
        }
        else {
            long now = System.currentTimeMillis();
            // Whole days elapsed, rounded down: 71 hours count as 2.
            long diff = (now - cancelBindTime) / (24 * 60 * 60 * 1000);
            // Example: 2 declines and 5 days give interval 5, so the prompt shows; 4 days do not.
            // With 4 or more declines, 30 days are needed, and counts above 4 have no map entry,
            // so they can only pass here.
            if (cancelBindNum >= 4 && diff >= 30) {
                should = true;
            }
            else {
                should = getCancelIntervals().get(cancelBindNum) != null
                        && diff >= getCancelIntervals().get(cancelBindNum);
            }
        }
        return should;
    }

    private static void resetLocalState() {
        hasBind = false;
        cancelBindNum = 0;
        cancelBindTime = 0;
    }

    /**
     * A new map is built on each call: decline count to the minimum number of days before the next
     * prompt.
     */
    private static HashMap<Integer, Integer> getCancelIntervals() {
        HashMap<Integer, Integer> intervals = new HashMap<Integer, Integer>();
        intervals.put(1, 3);
        intervals.put(2, 5);
        intervals.put(3, 10);
        intervals.put(4, 30);
        return intervals;
    }
}
