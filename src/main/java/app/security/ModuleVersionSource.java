/*
 * Supplies local and remote version numbers for a named module.
 */
package app.security;

import android.content.Context;

public interface ModuleVersionSource {
  int getModuleVersion(Context context, String name, boolean force);

  int getRemoteVersion(Context context, String name);
}
