package app.color;

import parsing.MalformedDataException;

/** An error building or sending an RTSP request. */
public class RequestError extends Exception {
    public RequestError(MalformedDataException cause) {
        super(cause.getMessage(), cause);
    }
}
