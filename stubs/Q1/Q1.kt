/* Stands in for a callback type the Stripe screens take (shrunk Q1.C_2). */
package Q1

class C_2
