package Le;

/**
 * Process-wide switch of the fingerprint SDK: when true, vb.v_2 logs each step it collects.
 */
public class a_2 {
    public static boolean b;
}
