package Ke;

/**
 * Thrown by vb.v_2.C when the session was not set up with a context and a session id.
 */
public class b_2 extends Exception {

    public b_2(String message) {
        super(message);
    }
}
