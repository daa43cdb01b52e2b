/*
 * Event describing a push message: an integer kind, a title, a message, a link and a PushData
 * payload, none of them checked for null. The kind codes 0, 1 and 2 are read through the COMPANION
 * getters.
 */
package cn.com.nd.mzorkbox.event;

import cn.com.nd.mzorkbox.pojo.PushData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PushEvent implements AppEvent
{
    /**
     * This is created before the static blocks run, which does no harm because its getters read
     * the kind fields only when they are called.
     */
    public static final PushEventCompanion COMPANION = new PushEventCompanion(null);
    private int kind;
    private String title;
    private String message;
    private String link;
    private PushData data;

    public PushEvent(int kind, String title, String message, String link, PushData data)
    {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.link = link;
        this.data = data;
    }

    public final int getKind()
    {
        return kind;
    }

    public final String getTitle()
    {
        return title;
    }

    public final String getMessage()
    {
        return message;
    }

    public final String getLink()
    {
        return link;
    }

    public final PushData getData()
    {
        return data;
    }

    static {
        KIND_NONE = 0;
        KIND_ALERT = 1;
        KIND_NOTICE = 2;
    }

    /**
     * These are declared after the first static block that assigns them and have no initializer of
     * their own, so they keep the values 0, 1 and 2 set there.
     */
    private static int KIND_NONE;
    private static int KIND_ALERT ;
    private static int KIND_NOTICE;

    public static final class PushEventCompanion{
        public final int getKindNone(){
            return PushEvent.KIND_NONE;
        }

        public final int getKindAlert(){
            return KIND_ALERT;
        }

        public final int getKindNotice(){
            return KIND_NOTICE;
        }

        private PushEventCompanion() {
        }

        public PushEventCompanion(DefaultConstructorMarker $constructor_marker){
            this();
        }
    }

    static
    {
        // Assigns the same values again, so KIND_ALERT stays 1 and KIND_NOTICE stays 2.
        KIND_ALERT = 1;
        KIND_NOTICE = 2;
    }

}
