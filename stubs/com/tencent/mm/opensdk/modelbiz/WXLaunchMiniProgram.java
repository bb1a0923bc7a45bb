// Stand-in for the messenger app's open SDK, written from this project's callers: only the members they use.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WXLaunchMiniProgram {
    private WXLaunchMiniProgram() {
    }

    public static class Req extends BaseReq {
        public String userName;
        public String path;
        public String extData;
        /** 0 release, 1 test, 2 preview. */
        public int miniprogramType;

        @Override
        public boolean checkArgs() {
            return userName != null && !userName.isEmpty() && miniprogramType >= 0 && miniprogramType <= 2;
        }
    }

    public static class Resp extends BaseResp {
        public String extMsg;
    }
}
