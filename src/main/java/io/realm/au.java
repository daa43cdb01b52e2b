/*
 * Single-method generic interface whose a method receives a T value and an at argument.
 */
package io.realm;

public interface au<T> {
    void a(T value, at detail);
}
