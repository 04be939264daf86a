/* Stands in for a search callback type the Stripe top app bar takes (shrunk I.E_2). */
package I

class E_2
