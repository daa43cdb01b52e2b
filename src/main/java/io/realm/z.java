/*
 * Accessor pairs for eighteen fields, getters first and then setters in the same order, with the
 * reward pair appended at the end. Ids, links and text are Strings; time, version, the counts and
 * expired are long; type is int; and the flags are boolean primitives.
 */
package io.realm;

/**
 * Realm proxy interface of Event (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface z {
    long realmGet$time();
    boolean realmGet$removed();
    long realmGet$version();
    String realmGet$id();
    String realmGet$href();
    String realmGet$img();
    int realmGet$type();
    long realmGet$visit();
    boolean realmGet$vote();
    long realmGet$votes();
    boolean realmGet$star();
    long realmGet$stars();
    long realmGet$comments();
    String realmGet$subject();
    String realmGet$summary();
    long realmGet$expired();
    boolean realmGet$hot();
    boolean realmGet$top();
    void realmSet$time(long time);
    void realmSet$removed(boolean removed);
    void realmSet$version(long version);
    void realmSet$id(String id);
    void realmSet$href(String href);
    void realmSet$img(String img);
    void realmSet$type(int type);
    void realmSet$visit(long visit);
    void realmSet$vote(boolean vote);
    void realmSet$votes(long votes);
    void realmSet$star(boolean star);
    void realmSet$stars(long stars);
    void realmSet$comments(long comments);
    void realmSet$subject(String subject);
    void realmSet$summary(String summary);
    void realmSet$expired(long expired);
    void realmSet$hot(boolean hot);
    void realmSet$top(boolean top);
    /**
     * reward is the only field outside the getters-then-setters block; like the other Strings it
     * may be null, unlike every numeric or flag field.
     */
    String realmGet$reward();
    void realmSet$reward(String reward);
}
