package O9;

/**
 * Settings of a fingerprint session (vb.v_2); the payment screen sets none.
 */
public class f_2 {
}
