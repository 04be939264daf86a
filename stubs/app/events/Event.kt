/* Stands in for the event type of codec.support.BaseAdapter's event hook. */
package app.events

interface Event
