/*
 * Captures Set<? extends Integer> as a runtime type for Gson deserialization.
 */
package cn.com.nd.mzorkbox.service;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class IntegerSetTypeToken extends TypeToken<Set<? extends Integer>> {

    IntegerSetTypeToken() {
    }
}
