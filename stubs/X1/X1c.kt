/* Stands in for a Stripe icon background (shrunk X1.c_2). */
package X1

class c_2
