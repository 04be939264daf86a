// Stands in for a shrunk Kotlin function-type interface.
package Ne

interface e_2
