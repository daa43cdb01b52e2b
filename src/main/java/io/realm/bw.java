/*
 * Seventeen fields with matching accessor pairs. Four boolean flags, hot, star, sticky and vote,
 * sit beside the long counts stars, votes, visit and comments; type is int, and time and version
 * are long. None of these primitives can be null, but the Strings href, id, img, subject and
 * summary can.
 */
package io.realm;

/**
 * Realm proxy interface of RecommendContent (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface bw {
    long realmGet$comments();
    boolean realmGet$hot();
    String realmGet$href();
    String realmGet$id();
    String realmGet$img();
    boolean realmGet$removed();
    boolean realmGet$star();
    long realmGet$stars();
    boolean realmGet$sticky();
    String realmGet$subject();
    String realmGet$summary();
    long realmGet$time();
    int realmGet$type();
    long realmGet$version();
    long realmGet$visit();
    boolean realmGet$vote();
    long realmGet$votes();
    void realmSet$comments(long comments);
    void realmSet$hot(boolean hot);
    void realmSet$href(String href);
    void realmSet$id(String id);
    void realmSet$img(String img);
    void realmSet$removed(boolean removed);
    void realmSet$star(boolean star);
    void realmSet$stars(long stars);
    void realmSet$sticky(boolean sticky);
    void realmSet$subject(String subject);
    void realmSet$summary(String summary);
    void realmSet$time(long time);
    void realmSet$type(int type);
    void realmSet$version(long version);
    void realmSet$visit(long visit);
    void realmSet$vote(boolean vote);
    void realmSet$votes(long votes);
}
