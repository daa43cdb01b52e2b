/*
 * A hand-written Kotlin property reference to Recommend.buttons. Java code can hand it to
 * saveFields as a Function1 from a Recommend to its buttons list. RecommendQuery uses it when
 * loading more.
 */
package cn.com.nd.mzorkbox.repository;

import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KMutableProperty1;
import cn.com.nd.mzorkbox.pojo.Recommend;

/**
 * Describes the buttons getter of Recommend. getName() and getSignature() must match that getter's name and JVM
 * signature if it changes.
 */
final class RecommendButtonsProperty extends MutablePropertyReference1 {
    /**
     * A shared instance with no state.
     */
    public static final KMutableProperty1 PROPERTY = new RecommendButtonsProperty();

    RecommendButtonsProperty() {
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Recommend.class);
    }

    @Override
    public String getName() {
        return "buttons";
    }

    @Override
    public String getSignature() {
        return "getButtons()Ljava/util/List;";
    }

    @Override
    public Object get(Object obj) {
        // Invoking the reference calls get. Any receiver that is not a Recommend fails the cast.
        return ((Recommend) obj).getButtons();
    }

    @Override
    public void set(Object obj, Object value) {
        ((Recommend) obj).setButtons((java.util.List) value);
    }
}
