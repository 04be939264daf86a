/*
 * Contract for loading a named module and reporting its ModuleStatus.
 */
package app.security;

import android.content.Context;

public interface ModuleLoader {
  ModuleStatus loadModule(
      Context context, String encryptedModuleName, ModuleVersionSource versionSource);
}
