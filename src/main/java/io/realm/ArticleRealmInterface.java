/*
 * Declares accessors for fourteen stored fields: id has only a getter, while each of the other
 * thirteen, from time through href, has a getter and a matching setter.
 */
package io.realm;

public interface ArticleRealmInterface {
    /**
     * With no setter declared, id can only be read through this interface; counters such as votes,
     * stars, comments and visit are long, while type is int.
     */
    public String realmGet$id();
    public long realmGet$time();
    public void realmSet$time(long value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public String realmGet$img();
    public void realmSet$img(String value);
    public long realmGet$votes();
    public void realmSet$votes(long value);
    public long realmGet$stars();
    public void realmSet$stars(long value);
    public long realmGet$comments();
    public void realmSet$comments(long value);
    public long realmGet$visit();
    public void realmSet$visit(long value);
    public boolean realmGet$hot();
    public void realmSet$hot(boolean value);
    public boolean realmGet$removed();
    public void realmSet$removed(boolean value);
    public long realmGet$version();
    public void realmSet$version(long value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$href();
    public void realmSet$href(String value);
}
