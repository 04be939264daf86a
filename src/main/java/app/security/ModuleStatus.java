package app.security;

import modules.ModuleResult;

/** Status for loading module. */
public final class ModuleStatus {
  static final int STATUS_UNINITIALIZED = 0;

  static final int STATUS_MODULE_OUT_OF_DATE = 1;

  static final int STATUS_MODULE_UP_TO_DATE = 2;

  static final int STATUS_FAILED_MODULE_LOAD = 3;

  /** Status of the module. */
  public int status = STATUS_UNINITIALIZED;

  /** Local version status. */
  public int localVersion = 0;

  /** Remote version status. */
  public int remoteVersion = 0;

  /** Returns true if module load failed. */
  public boolean isFailed() {
    return status == STATUS_FAILED_MODULE_LOAD;
  }

  /** Converts {@link ModuleResult} to {@link ModuleStatus}. */
  public static ModuleStatus fromResult(ModuleResult result) {
    // The checks run in order, so failed wins over upToDate, and upToDate wins over uninitialized.
    if (result.failed) {
      return new ModuleStatus(STATUS_FAILED_MODULE_LOAD, 0, 0);
    }
    if (result.upToDate) {
      return new ModuleStatus(STATUS_MODULE_UP_TO_DATE, 0, 0);
    }
    if (result.uninitialized) {
      return new ModuleStatus(STATUS_UNINITIALIZED, 0, 0);
    }
    // Only the out-of-date status carries the two versions; every other status leaves them zero.
    return new ModuleStatus(STATUS_MODULE_OUT_OF_DATE, result.localVersion, result.remoteVersion);
  }

  public ModuleStatus() {}

  /** Leaves every field at zero; the argument is not used. */
  public ModuleStatus(int status) {}

  public ModuleStatus(int status, int localVersion, int remoteVersion) {
    this.status = status;
    this.localVersion = localVersion;
    this.remoteVersion = remoteVersion;
  }

  /**
   * The argument order differs from the three-argument constructor: remote comes before local
   * here. The boolean is not used.
   */
  public ModuleStatus(int status, int remoteVersion, int localVersion, boolean ignored) {
    this.status = status;
    this.remoteVersion = remoteVersion;
    this.localVersion = localVersion;
  }
}
