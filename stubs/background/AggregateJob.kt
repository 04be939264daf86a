/* Stands in for the Flutter Firestore plugin's aggregate job: runs the aggregate query and answers one value per spec. */
package background

import aggregate.AggregationQuery
import aggregate.AverageAggregation
import aggregate.CountAggregation
import aggregate.SumAggregation
import app.dispatch.AggregateResponse
import app.dispatch.AggregateSource
import app.dispatch.AggregateSpec
import app.dispatch.AggregateType
import results.ListReply

class AggregateJob(
    private val query: AggregationQuery,
    private val source: AggregateSource?,
    private val specs: List<AggregateSpec>,
    private val handler: ListReply,
    private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            val snapshot = query.get(source)
            handler.success(specs.map { spec ->
                val type = when (spec.type) {
                    AggregateType.COUNT -> CountAggregation::class.java
                    AggregateType.SUM -> SumAggregation::class.java
                    AggregateType.AVERAGE -> AverageAggregation::class.java
                }
                AggregateResponse(spec.type, spec.field, (snapshot.get(type, spec.field) as Number?)?.toDouble())
            })
        } catch (e: Exception) {
            handler.error(e)
        }
    }
}
