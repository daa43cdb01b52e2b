/*
 * A Kotlin mutable property reference to Doujin.news, which DoujinRepository.fetchNewDoujins
 * passes to saveFields. get reads getNews() from a Doujin, and set casts the value to a List and
 * calls setNews. getOwner, getName and getSignature describe that property.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.Doujin;

final class DoujinNewsAccessor extends kotlin.jvm.internal.MutablePropertyReference1 {
    public static final kotlin.reflect.KMutableProperty1 INSTANCE = new DoujinNewsAccessor();

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Doujin.class);
    }

    @Override
    public final Object get(Object obj) {
        // A non-Doujin argument fails here with a ClassCastException.
        return ((Doujin) obj).getNews();
    }

    @Override
    public final void set(Object obj, Object value) {
        ((Doujin) obj).setNews((java.util.List) value);
    }

    @Override
    public final String getName() {
        return "news";
    }

    @Override
    public final String getSignature() {
        return "getNews()Ljava/util/List;";
    }
}
