/* Stands in for a Firebase event (shrunk Va.a_2). */
package Va

open class a_2
