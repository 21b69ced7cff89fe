/*
 * Wraps a FirestoreClient and declares no other state or behavior.
 */
package app.remote.online

class OnlineStore(val client: FirestoreClient)
