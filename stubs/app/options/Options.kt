/* Stands in for the options an adapter of kind 10 holds. */
package app.options

open class Options
