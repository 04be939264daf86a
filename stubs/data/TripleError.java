// Stands in for a Flutter plugin's Pigeon error (FlutterError): code, message and details.
package data;

public class TripleError extends Throwable {
    public final String code;
    public final String message;
    public final Object details;

    public TripleError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
