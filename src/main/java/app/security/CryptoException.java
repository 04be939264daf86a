/*
 * Checked exception carrying a message and, optionally, a cause.
 */
package app.security;

public final class CryptoException extends Exception {
  public CryptoException(String message) {
    super(message);
  }

  public CryptoException(String message, Throwable ex) {
    super(message, ex);
  }
}
