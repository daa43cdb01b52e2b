// Stand-in for the Sina Weibo SDK's share message: the text, image and web page parts the project fills in.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
