/* Stands in for ui-viewbinding's ViewBinding type (shrunk X5.a_2). */
package X5

interface a_2
