/* Stands in for the Pigeon result callbacks of the Flutter Firestore plugin that answer a value or nothing. */
package responses

import callback.Continuation
import results.ListReply

class ResponseHandler(list: ArrayList<Any?>, reply: Continuation) : ListReply(list, reply)

class CompletionHandler(list: ArrayList<Any?>, reply: Continuation) : ListReply(list, reply)
