package network

/** Stored connection: the server address and the device token in clear. */
data class Credentials(val serverAddress: String, val token: String)
