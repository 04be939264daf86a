/* Stands in for a Compose source-info stack-trace frame: the record number, with its source and child. */
package app.record

data class Record(val record: Int, val source: Any?, val child: Any?)
