/* Stands in for a shrunk callback type (I.E_2), the search action of the Financial Connections top bar. */
package I

open class E_2
