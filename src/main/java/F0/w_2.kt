/*
 * StreamWriteException subtype made from just a nullable message, adding nothing else.
 */
package F0

import app.stream.StreamWriteException

class w_2(message: String?) : StreamWriteException(message)
