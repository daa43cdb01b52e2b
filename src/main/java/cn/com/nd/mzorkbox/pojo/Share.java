/*
 * Share payload holding a url, title and description, plus an int type fixed at construction.
 * WEB_PAGE, VIDEO and GIFT are 0, 1 and 2, and the Companion getters expose them. The
 * three-argument constructor goes through the mask-taking constructor, which swaps the type for
 * WEB_PAGE, so a share built without a type is a web page.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Share {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int WEB_PAGE = 0;
    public static int VIDEO = 1;
    public static int GIFT = 2;
    private String description;
    private String title;
    /**
     * Final with no setter, so the type chosen by the constructor cannot change later.
     */
    private final int type;
    private String url;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final int getWEB_PAGE() {
            return Share.WEB_PAGE;
        }

        public final int getVIDEO() {
            return Share.VIDEO;
        }

        public final int getGIFT() {
            return Share.GIFT;
        }
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public Share(String url, String title, String description, int type) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.type = type;
    }

    // When bit 8 of the mask is set, the type falls back to WEB_PAGE.
    public Share(String url, String title, String description, int type, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // With a mask of 0, for example, 0 & 8 is 0 and the caller's type passes through
        // unchanged.
        this(url, title, description, (mask & 8) != 0 ? Companion.getWEB_PAGE() : type);
    }

    /**
     * Passes type 0 with mask 8. Because 8 & 8 is 8, not 0, the mask constructor takes
     * Companion.getWEB_PAGE(), which is 0, and the type argument is not used.
     */
    public Share(String url, String title, String description) {
        this(url, title, description, 0, 8, (DefaultConstructorMarker) null);
    }
}
