// Stands in for a Flutter plugin's Pigeon error (FlutterError): code, message and details.
package bridge;

public class DetailedError extends Throwable {
    public final String code;
    public final String message;
    public final Object details;

    public DetailedError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
