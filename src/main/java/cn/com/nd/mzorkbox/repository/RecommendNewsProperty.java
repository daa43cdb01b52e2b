/*
 * A hand-written Kotlin property reference to Recommend.news. Java code can hand it to saveFields
 * as a Function1 from a Recommend to its news list. RecommendQuery uses it when loading more.
 */
package cn.com.nd.mzorkbox.repository;

import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KMutableProperty1;
import cn.com.nd.mzorkbox.pojo.Recommend;

/**
 * Describes the news getter of Recommend. getName() and getSignature() must match that getter's name and JVM
 * signature if it changes.
 */
final class RecommendNewsProperty extends MutablePropertyReference1 {
    /**
     * A shared instance with no state.
     */
    public static final KMutableProperty1 PROPERTY = new RecommendNewsProperty();

    RecommendNewsProperty() {
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Recommend.class);
    }

    @Override
    public String getName() {
        return "news";
    }

    @Override
    public String getSignature() {
        return "getNews()Ljava/util/List;";
    }

    @Override
    public Object get(Object obj) {
        // Invoking the reference calls get. A receiver that is not a Recommend fails the cast.
        return ((Recommend) obj).getNews();
    }

    @Override
    public void set(Object obj, Object value) {
        ((Recommend) obj).setNews((java.util.List) value);
    }
}
