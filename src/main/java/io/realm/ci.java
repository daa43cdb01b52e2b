/*
 * Getter and setter pairs for twenty fields, with all the getters listed first in name order. Ids
 * and text are Strings, counters and times are long, flags are boolean and kind fields are int.
 * Because these are primitives, none of the numeric or flag fields can hold null.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.StrategySection;

/**
 * Realm proxy interface of Strategy (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface ci {
    String realmGet$author();
    int realmGet$character();
    long realmGet$comments();
    boolean realmGet$hot();
    String realmGet$href();
    String realmGet$id();
    String realmGet$img();
    boolean realmGet$removed();
    /**
     * The getter returns a raw RealmList while the setter takes RealmList<StrategySection>, so
     * code reading it must cast the elements itself.
     */
    RealmList realmGet$sections();
    boolean realmGet$star();
    long realmGet$stars();
    String realmGet$subject();
    String realmGet$summary();
    long realmGet$time();
    boolean realmGet$top();
    int realmGet$type();
    long realmGet$version();
    long realmGet$visit();
    boolean realmGet$vote();
    long realmGet$votes();
    void realmSet$author(String author);
    void realmSet$character(int character);
    void realmSet$comments(long comments);
    void realmSet$hot(boolean hot);
    void realmSet$href(String href);
    void realmSet$id(String id);
    void realmSet$img(String img);
    void realmSet$removed(boolean removed);
    void realmSet$sections(RealmList<StrategySection> sections);
    void realmSet$star(boolean star);
    void realmSet$stars(long stars);
    void realmSet$subject(String subject);
    void realmSet$summary(String summary);
    void realmSet$time(long time);
    void realmSet$top(boolean top);
    void realmSet$type(int type);
    void realmSet$version(long version);
    void realmSet$visit(long visit);
    void realmSet$vote(boolean vote);
    void realmSet$votes(long votes);
}
