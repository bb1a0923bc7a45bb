// Stand-in for the messenger app's open SDK, written from this project's callers: only the members they use.
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.MediaObject {
    public String webpageUrl;
    /** 0 release, 1 test, 2 preview. */
    public int miniprogramType;
    public String userName;
    public String path;

    @Override
    public int type() {
        return TYPE_MINIPROGRAM;
    }

    @Override
    public boolean checkArgs() {
        return userName != null && !userName.isEmpty() && miniprogramType >= 0 && miniprogramType <= 2;
    }
}
