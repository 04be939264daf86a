package com.jaltavio.core;

/**
 * Forwards a payload string to the request. Action 0 uses acceptSeonPayload; any other value uses
 * acceptSeonPayloadAlt.
 */
public final class ResponseAccessDispatcher {
    public final int action;
    public final ActJaltavioPay.ResponseAccessReq request;

    public ResponseAccessDispatcher(ActJaltavioPay.ResponseAccessReq request, int action) {
        this.action = action;
        this.request = request;
    }

    public final void callback(String payload) {
        switch (this.action) {
            case 0: 
                ActJaltavioPay.ResponseAccessReq.acceptSeonPayload(this.request, payload);
                return;
            default: 
                ActJaltavioPay.ResponseAccessReq.acceptSeonPayloadAlt(this.request, payload);
                return;
        }
    }
}
