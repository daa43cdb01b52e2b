// Stand-in for Realm (io.realm): marks a set of model classes. The in-memory store keeps every
// class, so the module's class list is not read.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares no elements, whereas Realm's RealmModule takes classes, allClasses and library.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
}
