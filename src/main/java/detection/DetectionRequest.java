package detection;

/**
 * One emulator-detection run: the result it fills, when it started, and the device details it adds
 * its timing to.
 */
public final class DetectionRequest {
    public final Object result;
    public final long startTime;
    public final Object details;

    public DetectionRequest(Object result, long startTime, Object details) {
        this.result = result;
        this.startTime = startTime;
        this.details = details;
    }
}
