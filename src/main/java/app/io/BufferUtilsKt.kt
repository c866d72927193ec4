@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import okio.Buffer
import okio.asUtf8ToByteArray

internal val HEX_DIGIT_BYTES = "0123456789abcdef".asUtf8ToByteArray()

// Reads the text before the newline at index [limit] and consumes the line break, including a '\r' right before it.
fun Buffer.readLineStrict(limit: Long): String {
    // limit > 0 keeps the lookback off index -1 when the newline is the first byte.
    if (limit > 0L && this[limit - 1L] == '\r'.code.toByte()) {
        val result = readUtf8(limit - 1L)
        skip(2L)
        return result
    } else {
        val result = readUtf8(limit)
        skip(1L)
        return result
    }
}
