/*
 * Stands in for the Firestore plugin's query parser, which R8 left under this shrunk name: it builds the
 * store's query for a path from the channel's query parameters.
 */
package com.facebook.imagepipeline.nativecode

import aggregate.DocumentStore
import aggregate.FieldRef
import aggregate.QueryRef
import app.dispatch.QueryParameters

object b_2 {
    @JvmStatic
    fun G(store: DocumentStore, path: String?, isCollectionGroup: Boolean?, parameters: QueryParameters?): QueryRef {
        val query = QueryRef(store, requireNotNull(path) { "Query path must not be null" }, isCollectionGroup == true)
        parameters?.where?.forEach { (field, operator, value) -> query.where(FieldRef.of(field as String), operator as String, value) }
        parameters?.orderBy?.forEach { query.orderBy(FieldRef.of(it[0] as String), it[1] as Boolean) }
        parameters?.limit?.let { query.limit(it) }
        return query
    }
}
