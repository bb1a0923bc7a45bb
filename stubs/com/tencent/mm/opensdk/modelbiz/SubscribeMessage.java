// Stand-in for the messenger app's open SDK, written from this project's callers: only the members they use.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SubscribeMessage {
    private SubscribeMessage() {
    }

    public static class Req extends BaseReq {
        public int scene;
        public String templateID;
        public String reserved;

        @Override
        public boolean checkArgs() {
            return templateID != null && !templateID.isEmpty();
        }
    }

    public static class Resp extends BaseResp {
        public String templateID;
        public String action;
        public String reserved;
        public String openId;
    }
}
