/*
 * Mutable property reference to the news list of Recommend, letting code read and write that list
 * through Kotlin's KMutableProperty1 interface.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.Recommend;

final class RecommendNewsRef extends kotlin.jvm.internal.MutablePropertyReference1 {
    public static final kotlin.reflect.KMutableProperty1 NEWS = new RecommendNewsRef();

    /**
     * get and set cast the receiver to Recommend and call its getter or setter, so any other
     * receiver type throws ClassCastException.
     */
    @Override
    public Object get(Object receiver) {
        return ((Recommend) receiver).getNews();
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Recommend) receiver).setNews((java.util.List) value);
    }

    /**
     * Name, JVM getter signature and owner class describe the property for Kotlin reflection.
     */
    @Override
    public String getName() {
        return "news";
    }

    @Override
    public String getSignature() {
        return "getNews()Ljava/util/List;";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Recommend.class);
    }
}
