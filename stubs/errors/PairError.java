// Stands in for a Flutter plugin's Pigeon error that carries a code and a message.
package errors;

public class PairError extends Throwable {
    public final String code;
    public final String message;

    public PairError(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
