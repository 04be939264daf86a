package com.jaltavio.core;

/**
 * Forwards a payload string to the request. Action 0 uses storeSeonPayload; any other value uses
 * storeSeonPayloadAlt.
 */
public final class ResponseAccessDispatcher implements vb.v_2.Callback {
    public final int action;
    public final ActJaltavioPay.ResponseAccessReq request;

    public ResponseAccessDispatcher(ActJaltavioPay.ResponseAccessReq request, int action) {
        this.action = action;
        this.request = request;
    }

    @Override
    public final void callback(String payload) {
        switch (this.action) {
            case 0: 
                this.request.storeSeonPayload(payload);
                return;
            default: 
                this.request.storeSeonPayloadAlt(payload);
                return;
        }
    }
}
