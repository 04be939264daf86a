// Stands in for the Firestore SDK's User: the id whose mutation queue and caches are kept apart.
package auth

data class User(val uid: String)
