package com.minovex.adsdk.common.util;

import android.os.Bundle;

/**
 * An error reported to the host: a code, its message, and an optional extra message with details.
 */
public class AdError {
    public static final AdError AdLoadFail = new AdError(1001, "ad load fail");
    public static final AdError AdLoadBiddingRequestFail = new AdError(1002, "ad load bidding request fail");
    public static final AdError AdShowFail = new AdError(1003, "ad show fail");
    public static final AdError AdapterInitFail = new AdError(1004, "adapter init fail");
    public static final AdError Timeout = new AdError(1005, "timeout");

    private final int code;
    private final String message;
    private final String extraMsg;

    public AdError(int code, String message) {
        this(code, message, "");
    }

    private AdError(int code, String message, String extraMsg) {
        this.code = code;
        this.message = message;
        this.extraMsg = extraMsg;
    }

    /**
     * A new error of the same kind that carries msg; the named error itself is left as it is.
     */
    public AdError createExtraMsgError(String msg) {
        return new AdError(code, message, msg);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Bundle getExtraBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", message);
        bundle.putString("msg", extraMsg);
        return bundle;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", msg=" + extraMsg + "}";
    }
}
