/* Stands in for the activity-result types (shrunk package M): a launcher and a registry owner. */
package M

/** ActivityResultLauncher. */
open class d_2

/** ActivityResultRegistryOwner. */
open class j_2
