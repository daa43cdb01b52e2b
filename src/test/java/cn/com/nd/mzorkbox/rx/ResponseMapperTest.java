/*
 * Checks how ResponseMapper handles the API envelope that Gson parses. Codes 0 and 10 give back
 * the data. Any other code raises an ApiException with the server's code and message. The
 * envelope's time is recorded as the server time on success and on failure. The server time is
 * static, so each test that reads it sets it first.
 */
package cn.com.nd.mzorkbox.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cn.com.nd.mzorkbox.api.ApiException;
import cn.com.nd.mzorkbox.api.ApiResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

public class ResponseMapperTest {
    private static ApiResponse<String> parse(String json) {
        // The anonymous TypeToken keeps the generic type, so Gson fills data as a String.
        return new Gson().fromJson(json, new TypeToken<ApiResponse<String>>() {}.getType());
    }

    @Test
    public void successGivesDataAndServerTime() {
        String data = ResponseMapper.<String, io.realm.RealmObject>create().apply(parse("{\"code\":0,\"data\":\"news\",\"time\":1500}"));
        assertEquals("news", data);
        assertEquals(1500L, ResponseMapper.getServerTime());
    }

    @Test
    public void code10WithoutRealmClassStillGivesData() {
        // RealmObject as the second type argument names no particular Realm class, and code 10
        // still passes the data through.
        assertEquals("kept", ResponseMapper.<String, io.realm.RealmObject>create().apply(parse("{\"code\":10,\"data\":\"kept\"}")));
    }

    @Test
    public void otherCodeThrowsApiException() {
        try {
            ResponseMapper.<String, io.realm.RealmObject>create().apply(parse("{\"code\":102,\"msg\":\"未授权\",\"time\":1600}"));
            fail();
        } catch (ApiException e) {
            assertEquals(Integer.valueOf(102), e.getCode());
            assertEquals("未授权", e.getErrorMessage());
            // The time from a failing envelope is recorded too, even though the mapper throws.
            assertEquals(1600L, ResponseMapper.getServerTime());
        }
    }
}
