// Stand-in for the messenger app's open SDK, written from this project's callers: only the members they use.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    /** The transaction of the request that this answers. */
    public String transaction;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{errCode=" + errCode + ", errStr=" + errStr + ", transaction=" + transaction + "}";
    }
}
