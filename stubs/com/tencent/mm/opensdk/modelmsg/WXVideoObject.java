// Stand-in for the messenger app's open SDK, written from this project's callers: only the members they use.
package com.tencent.mm.opensdk.modelmsg;

public class WXVideoObject implements WXMediaMessage.MediaObject {
    public String videoUrl;
    public String videoLowBandUrl;

    @Override
    public int type() {
        return TYPE_VIDEO;
    }

    /** One of the two URLs is needed. */
    @Override
    public boolean checkArgs() {
        return (videoUrl != null && !videoUrl.isEmpty()) || (videoLowBandUrl != null && !videoLowBandUrl.isEmpty());
    }
}
