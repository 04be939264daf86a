// Stands in for Media3's registration of a broadcast receiver: the context it went on and the receiver.
package broadcast

class ReceiverRegistration(val context: Any?, val receiver: Any?)
