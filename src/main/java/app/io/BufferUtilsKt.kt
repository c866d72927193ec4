package app.io

import dm.b_2
import dm.s_2

internal val HEX_DIGIT_BYTES = s_2.a("0123456789abcdef")

// Reads the text before the newline at index [limit] and consumes the line break, including a '\r' right before it.
fun b_2.readLineStrict(limit: Long): String {
    // limit > 0 keeps the lookback off index -1 when the newline is the first byte.
    if (limit > 0L && w(limit - 1L) == '\r'.code.toByte()) {
        val result = j0(limit - 1L)
        skip(2L)
        return result
    } else {
        val result = j0(limit)
        skip(1L)
        return result
    }
}
