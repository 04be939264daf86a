// Stands in for Firestore's RemoteStore: the holder of the backend datastore.
package remote

class RemoteStore(val datastore: Any?)
