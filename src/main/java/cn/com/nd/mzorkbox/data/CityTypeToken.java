/*
 * Supplies Gson with a generic string-list type for each city array.
 */
package cn.com.nd.mzorkbox.data;

import java.util.List;

public final class CityTypeToken extends com.google.gson.reflect.TypeToken<List<? extends String>> {
    CityTypeToken() {
    }
}
