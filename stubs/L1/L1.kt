/* Stands in for Compose's Modifier (shrunk L1.s_2). */
package L1

interface s_2
