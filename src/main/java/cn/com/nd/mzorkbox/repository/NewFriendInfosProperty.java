/*
 * A Kotlin property reference to NewFriend.newFriendInfos with the same members as
 * NewFriendInfosAccessor. NewFriendQuery passes this one when refreshing.
 */
package cn.com.nd.mzorkbox.repository;

import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KMutableProperty1;
import cn.com.nd.mzorkbox.pojo.NewFriend;

/**
 * Describes the newFriendInfos getter of NewFriend. getName() and getSignature() must match that getter's name and
 * JVM signature if it changes.
 */
final class NewFriendInfosProperty extends MutablePropertyReference1 {
    /**
     * A shared stateless instance, which callers cast to Function1.
     */
    public static final KMutableProperty1 PROPERTY = new NewFriendInfosProperty();

    NewFriendInfosProperty() {
    }

    @Override
    public KDeclarationContainer getOwner() {
        // Property references compare equal by owner, name and signature, so this reference equals
        // NewFriendInfosAccessor's.
        return Reflection.getOrCreateKotlinClass(NewFriend.class);
    }

    @Override
    public String getName() {
        return "newFriendInfos";
    }

    @Override
    public String getSignature() {
        return "getNewFriendInfos()Ljava/util/List;";
    }

    @Override
    public Object get(Object obj) {
        // This runs when the reference is invoked as a function. A receiver that is not a
        // NewFriend throws ClassCastException.
        return ((NewFriend) obj).getNewFriendInfos();
    }

    @Override
    public void set(Object obj, Object value) {
        ((NewFriend) obj).setNewFriendInfos((java.util.List) value);
    }
}
