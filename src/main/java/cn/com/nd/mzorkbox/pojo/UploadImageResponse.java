/*
 * Carries an uploaded image's file name and URL as an app event, with plain getters and setters
 * and no checks on either value.
 */
package cn.com.nd.mzorkbox.pojo;

import cn.com.nd.mzorkbox.event.AppEvent;

public class UploadImageResponse implements AppEvent {
    private String finename;
    private String url;

    public String getFinename() {
        return finename;
    }

    public String getUrl() {
        return url;
    }

    public void setFinename(String finename) {
        this.finename = finename;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
