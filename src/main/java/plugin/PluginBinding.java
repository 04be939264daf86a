package plugin;

/** The binding a plugin is attached with. */
public interface PluginBinding {
}
