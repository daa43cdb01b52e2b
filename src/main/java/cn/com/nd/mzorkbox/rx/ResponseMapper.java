/*
 * Unwraps an ApiResponse into its data for a reactive map step and records the server time as a
 * side effect. Code 0 returns the data directly. Code 10 first deletes every stored object of
 * realmClass from the default Realm when a class was given. Any other code throws ApiException.
 */
package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;
import io.realm.RealmObject;

import cn.com.nd.mzorkbox.api.ApiException;
import cn.com.nd.mzorkbox.api.ApiResponse;

public class ResponseMapper<T, U extends RealmObject>
        implements io.reactivex.functions.Function<ApiResponse<T>, T> {

    Class<U> realmClass;
    /**
     * Static, so it keeps the last time reported by any mapper instance; it stays 0 until a
     * response carries a time.
     */
    private static long serverTime = 0;

    public static <T, U extends RealmObject> ResponseMapper<T, U> create() {
        return create(null);
    }

    public static <T, U extends RealmObject> ResponseMapper<T, U> create(Class<U> realmClass) {
        final ResponseMapper<T, U> mapper = new ResponseMapper<>();
        mapper.realmClass = realmClass;
        return mapper;
    }

    public static long getServerTime() {
        return serverTime;
    }

    @Override
    public T apply(ApiResponse<T> response) {
        if (response.getTime() != null) serverTime = response.getTime();

        if (response.getCode() == 0) {

            return response.getData();

        } else if (response.getCode() == 10) {

            // With no realmClass, code 10 behaves exactly like code 0.
            if (realmClass != null) {
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(ResponseTransaction.of(this));
                realm.close();
            }
            return response.getData();

        } else {

            throw new ApiException(response.getCode(), response.getMessage());

        }
    }
}
