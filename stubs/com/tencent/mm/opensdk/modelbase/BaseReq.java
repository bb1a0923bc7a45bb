// Stand-in for the messenger app's open SDK, written from this project's callers: only the members they use.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    /** Handed back unchanged in the answer. */
    public String transaction;

    /** The request's own checks, run before it is sent. */
    public abstract boolean checkArgs();
}
