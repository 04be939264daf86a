/* Stands in for the store base type and the plain registry holder that codec.support.BaseAdapter names. */
package app.store

interface Store

class Registry
