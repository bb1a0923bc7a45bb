// Stand-in for the messenger app's open SDK, written from this project's callers: only the members they use.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WXOpenCustomerServiceChat {
    private WXOpenCustomerServiceChat() {
    }

    public static class Req extends BaseReq {
        public String corpId;
        public String url;

        @Override
        public boolean checkArgs() {
            return corpId != null && !corpId.isEmpty() && url != null && !url.isEmpty();
        }
    }

    public static class Resp extends BaseResp {
    }
}
