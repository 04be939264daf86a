// Stands in for a processed request.
package requests

class Request(@JvmField val payload: Any?)
