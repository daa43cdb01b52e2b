/*
 * A hand-written Kotlin property reference to Recommend.heads. Java code can pass it to saveFields
 * as a Function1 from a Recommend to its heads list. RecommendQuery uses it when loading more.
 */
package cn.com.nd.mzorkbox.repository;

import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KMutableProperty1;
import cn.com.nd.mzorkbox.pojo.Recommend;

/**
 * Describes the heads getter of Recommend. getName() and getSignature() must match that getter's name and JVM
 * signature if it changes.
 */
final class RecommendHeadsProperty extends MutablePropertyReference1 {
    /**
     * A shared instance with no state.
     */
    public static final KMutableProperty1 PROPERTY = new RecommendHeadsProperty();

    RecommendHeadsProperty() {
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Recommend.class);
    }

    @Override
    public String getName() {
        return "heads";
    }

    @Override
    public String getSignature() {
        return "getHeads()Ljava/util/List;";
    }

    @Override
    public Object get(Object obj) {
        // Invoking the reference calls get. A receiver that is not a Recommend throws
        // ClassCastException.
        return ((Recommend) obj).getHeads();
    }

    @Override
    public void set(Object obj, Object value) {
        ((Recommend) obj).setHeads((java.util.List) value);
    }
}
