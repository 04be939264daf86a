package parsing;

import java.io.IOException;

/** Data that does not follow its format. */
public class MalformedDataException extends IOException {
    public MalformedDataException(String message) {
        super(message);
    }
}
