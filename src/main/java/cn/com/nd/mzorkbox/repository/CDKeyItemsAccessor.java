/*
 * A Kotlin read-only property reference to CDKeyResponse.items, which
 * CDKeyRepository.fetchNewCDKeys passes to saveFields. get casts its argument to CDKeyResponse and
 * returns getItems(), and getOwner, getName and getSignature describe that same getter.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.CDKeyResponse;

final class CDKeyItemsAccessor extends kotlin.jvm.internal.PropertyReference1 {
    public static final kotlin.reflect.KProperty1 INSTANCE = new CDKeyItemsAccessor();

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CDKeyResponse.class);
    }

    @Override
    public final Object get(Object obj) {
        // A non-CDKeyResponse argument fails here with a ClassCastException.
        return ((CDKeyResponse) obj).getItems();
    }

    @Override
    public final String getName() {
        return "items";
    }

    @Override
    public final String getSignature() {
        return "getItems()Ljava/util/List;";
    }
}
