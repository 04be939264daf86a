/*
 * A checked exception type that adds nothing beyond the four standard constructors passing message
 * and cause to Exception.
 */
package app.errors;

public final class AppException extends Exception {

    public AppException() {
        super();
    }

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
