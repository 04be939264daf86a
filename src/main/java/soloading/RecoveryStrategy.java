package soloading;

import com.facebook.soloader.w_2;

/** Tries to recover from a failed native-library load; true when loading may be retried. */
public interface RecoveryStrategy {
    boolean recover(UnsatisfiedLinkError error, w_2[] sources);
}
