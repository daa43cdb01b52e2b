/*
 * Mutable property reference to the buttons list of Recommend, letting code read and write that
 * list through Kotlin's KMutableProperty1 interface.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.Recommend;

final class RecommendButtonsRef extends kotlin.jvm.internal.MutablePropertyReference1 {
    public static final kotlin.reflect.KMutableProperty1 BUTTONS = new RecommendButtonsRef();

    /**
     * get and set cast the receiver to Recommend and call its getter or setter, so any other
     * receiver type throws ClassCastException.
     */
    @Override
    public Object get(Object receiver) {
        return ((Recommend) receiver).getButtons();
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Recommend) receiver).setButtons((java.util.List) value);
    }

    /**
     * Name, JVM getter signature and owner class describe the property for Kotlin reflection.
     */
    @Override
    public String getName() {
        return "buttons";
    }

    @Override
    public String getSignature() {
        return "getButtons()Ljava/util/List;";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Recommend.class);
    }
}
