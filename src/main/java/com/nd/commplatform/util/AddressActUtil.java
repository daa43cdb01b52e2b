/*
 * Keeps a static map from integer ids to display names, loaded from a single encrypted cache file
 * on external storage, and answers lookups with a default supplied by the caller. loadAddressCache
 * loads only while the map is empty. First prepareCacheFile picks the only file in the cache
 * directory and readCacheFile reads its bytes. decodeData then turns the bytes into text, which
 * must equal the part of the file name after the underscore. On a match, a file last modified
 * today is decrypted and parsed into the map. A name that does not match empties the directory,
 * while an out-of-date file is left on disk.
 */
package com.nd.commplatform.util;

import lib.crypto.codec.util.SymmetricCipher;
import lib.crypto.codec.util.ByteEncoder;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressActUtil {

    /**
     * 缓存文件路径
     */
    private static String cachePath = null;

    /**
     * Filled only by parseAddresses and never cleared here. Once it holds any entry,
     * loadAddressCache does nothing.
     */
    private static HashMap<Integer, String> addressNames = new HashMap<Integer, String>();

    /**
     * While true, getAddressName always returns the default name.
     */
    private static boolean localizationDisabled;

    private static AddressActUtil instance = null;

    private AddressActUtil() {

    }

    public static AddressActUtil getInstance() {
        if (instance == null) {
            instance = new AddressActUtil();
        }
        return instance;
    }

    /**
     * Example: with the map {5:"X"}, getAddressName(5,"D") gives "X" and getAddressName(6,"D")
     * gives "D". A stored name that is blank after trimming also falls back to the default.
     */
    public static String getAddressName(int activityId, String defName) {
        String name = defName;
        if (!localizationDisabled) {
            String temp = addressNames.get(activityId);
            if (temp != null && !temp.trim().equals("".trim())) {
                name = temp;
            }
        }
        return name;
    }

    /**
     * 获取json array
     * 
     * @param json
     *            json对象
     * @param name
     *            节点名称
     * @return json array
     */
    private static JSONArray getJsonArray(JSONObject json, String name) {
        JSONArray result = null;
        // isNull is true both for a missing key and for a JSON null, so either case returns null
        // without throwing.
        if (json != null && !json.isNull(name)) {
            try {
                result = json.getJSONArray(name);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static void loadAddressCache(Context context) {
        if (addressNames == null || addressNames.isEmpty()) {
            // 如果没有文件 直接返回
            if (!prepareCacheFile()) {
                return;
            }
            // 获取缓存文件的字节
            byte[] result = readCacheFile();
            // The raw file bytes are run through ByteEncoder.encode. That text, not the decrypted
            // content, is what must match the file-name suffix.
            String str = decodeData(result);
            if (matchesCacheKey(str)) {
                // An out-of-date file is neither loaded nor deleted, so the map stays empty and
                // every later call checks again.
                if (isCacheExpired()) {
                    return;
                }
                else {
                    // The raw bytes, not the encoded text, go on to be decrypted.
                    parseAddresses(result);
                    return;
                }
            }
            else {
                // 如果缓存key 不匹配 则 删掉所有的缓存文件
                clearCache();
                return;
            }
        }
    }

    public static void setLocalizationDisabled(boolean disabled) {
        AddressActUtil.localizationDisabled = disabled;
    }

    /**
     * 解析地址数据
     */
    private static void parseAddresses(byte[] data) {
        try {
            if (data != null) {
                SymmetricCipher cipher = new SymmetricCipher("ADDRESS_CACHE_KEY_PLACEHOLDER");
                byte[] debyte = data;
                // If decryption throws, debyte still holds the raw bytes, and they are then read
                // as plain UTF-8 JSON.
                try {
                    // 解析
                    debyte = cipher.decrypt(data);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                String source = new String(debyte, "utf-8");
                JSONObject json = new JSONObject(source);
                // Expected shape: {"List":[{"U":name,"A":"id,id,..."}]}. Every id in A is mapped
                // to that entry's U.
                JSONArray array = getJsonArray(json, "List");
                if (array != null && array.length() > 0) {
                    int count = array.length();
                    for (int i = 0; i < count; i++) {
                        try {
                            JSONObject obj = array.getJSONObject(i);
                            // U may be absent, in which case its ids map to null and
                            // getAddressName returns the default for them.
                            String province = getJsonString(obj, "U");
                            String asStr = getJsonString(obj, "A");
                            if (asStr == null) {
                                continue;
                            }
                            String[] as = asStr.split(",");
                            if (as == null || as.length <= 0) {
                                continue;
                            }
                            for (String str : as) {
                                // Example: A = "3,7" stores ids 3 and 7 with the same name. A
                                // later entry that repeats an id overwrites the earlier name.
                                addressNames.put(Integer.parseInt(str), province);
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断文件名与key是否匹配
     */
    private static boolean matchesCacheKey(String cacheKey) {
        // The result starts true and is cleared unless the file name splits on underscores into
        // exactly two parts and the second part equals cacheKey. Example: "abc_XYZ" matches only
        // the key "XYZ", while "abc" or "a_b_c" never match.
        boolean matches = true;
        File file = new File(cachePath);
        String fileName = file.getName();
        String[] keys = fileName.split("_");
        if (keys != null && keys.length == 2) {
            String value = keys[1];
            if (cacheKey != null && value != null && !value.trim().equals("".trim())
                    && value.equals(cacheKey)) {

            }
            else {
                matches = false;
            }
        }
        else {
            matches = false;
        }
        return matches;
    }

    /**
     * Null input gives null, which makes matchesCacheKey return false.
     */
    private static String decodeData(byte[] data) {
        String str = null;
        if (null == data) {
            str = null;
        }
        else {
            ByteEncoder enc = new ByteEncoder();
            str = enc.encode(data);
        }
        return str;
    }

    /**
     * 获取json string
     * 
     * @param json
     *            json对象
     * @param name
     *            节点名称
     * @return 字符串
     */
    private static String getJsonString(JSONObject json, String name) {
        String result = null;
        if (json != null && !json.isNull(name)) {
            try {
                result = json.getString(name);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 清除缓存文件
     */
    public static void clearCache() {
        // Only direct entries are deleted, and the boolean each delete returns is ignored.
        File file = new File(getCacheDir());
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * 获取缓存目录
     */
    private static String getCacheDir() {
        // Uses /sdcard when the storage path is empty. The result always ends with a separator, so
        // a file name can be appended directly.
        String path = Environment.getExternalStorageDirectory().getPath();
        if (path == null || path.equals("")) {
            path = "/sdcard";
        }
        StringBuilder sb = new StringBuilder(path);
        sb.append(File.separator).append("ndcommplatform_ND").append(File.separator).append("comm")
                .append(File.separator).append("adrs").append(File.separator);
        return sb.toString();
    }

    /**
     * 准备缓存文件
     */
    private static boolean prepareCacheFile() {
        boolean result = false;
        // This local variable hides the static field, which is set only through the qualified
        // assignment below.
        String cachePath = getCacheDir();
        File file = new File(cachePath);
        // A missing directory is created and false is returned, because it cannot hold a file yet.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        else {
            File[] files = file.listFiles();
            if (files != null) {
                // Exactly one file is the only usable state. With several files, all of them are
                // deleted and the load gives up until a new file appears.
                if (files.length == 1) {
                    AddressActUtil.cachePath = files[0].getPath();
                    result = true;
                }
                else {
                    for (File f : files) {
                        f.delete();
                    }
                    result = false;
                }
            }
            else {
                result = false;
            }
        }
        return result;
    }

    /**
     * 判断缓存是否过期
     * 
     * @return true表示过期
     */
    private static boolean isCacheExpired() {
        // Compares calendar dates in the default time zone, not elapsed time. A file written at
        // 23:59 is expired a minute later, while one written at 00:01 stays fresh for almost a
        // day.
        File file = new File(cachePath);
        long lastModified = file.lastModified();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date current = new Date();
        String currentStrDate = format.format(current);
        String lastModifiedStrDate = format.format(new Date(lastModified));
        if (currentStrDate.equals(lastModifiedStrDate)) {
            return false;
        }
        return true;
    }

    private static byte[] readCacheFile() {
        byte[] result = null;
        try {

            FileInputStream fileInputStream = new FileInputStream(new File(cachePath));
            // The file is read in 1024-byte chunks, and the result grows by copying until it is
            // exactly the file size. An empty file leaves the result null.
            byte[] buffer = new byte[1024];
            // 当整个位数组都读完时，返回 -1
            int readCount = 0;
            while ((readCount = fileInputStream.read(buffer)) != -1) {
                if (result == null) {
                    result = new byte[readCount];
                    System.arraycopy(buffer, 0, result, 0, result.length);
                }
                else {
                    // Example: a 1500-byte file first gives a 1024-byte array, and the second read
                    // of 476 bytes grows it to 1500.
                    byte[] tempResult = new byte[result.length + readCount];
                    System.arraycopy(result, 0, tempResult, 0, result.length);
                    System.arraycopy(buffer, 0, tempResult, result.length, readCount);
                    result = tempResult;
                }
            }
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
