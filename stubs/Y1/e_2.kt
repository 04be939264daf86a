// Stands in for Compose's ImageVector (a shrunk class): the vector that a cache entry keeps.
package Y1

class e_2
