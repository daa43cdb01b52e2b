/*
 * Accessor contract for the text and score fields, implemented by the proxy bb.
 */
package io.realm;

public interface bc {
    public String realmGet$text();
    public void realmSet$text(String value);
    public Integer realmGet$score();
    public void realmSet$score(Integer value);
}
