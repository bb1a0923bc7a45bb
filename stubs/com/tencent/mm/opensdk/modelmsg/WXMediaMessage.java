// Stand-in for the messenger app's open SDK, written from this project's callers: only the members they use.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public static final int THUMB_LENGTH_LIMIT = 32 * 1024;
    public static final int MINI_PROGRAM_THUMB_LENGTH_LIMIT = 128 * 1024;

    /** What a message carries; its type is the message's type. */
    public interface MediaObject {
        int TYPE_TEXT = 1;
        int TYPE_IMAGE = 2;
        int TYPE_VIDEO = 3;
        int TYPE_WEBPAGE = 4;
        int TYPE_MINIPROGRAM = 5;

        int type();

        boolean checkArgs();
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public MediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(MediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** 0 while there is no media object. */
    public int getType() {
        return mediaObject == null ? 0 : mediaObject.type();
    }

    /** A valid media object, and a thumb within the limit of its type. */
    public boolean checkArgs() {
        if (mediaObject == null || !mediaObject.checkArgs()) {
            return false;
        }
        int limit = getType() == MediaObject.TYPE_MINIPROGRAM ? MINI_PROGRAM_THUMB_LENGTH_LIMIT : THUMB_LENGTH_LIMIT;
        return thumbData == null || thumbData.length <= limit;
    }
}
