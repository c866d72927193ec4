/*
 * Maps a code point index in UTF-8 bytes to the matching UTF-16 char index, and wraps small Okio
 * helpers for hex parsing and for writing ByteString data. codePointIndexToCharIndex walks the
 * bytes once. In that walk, j counts code points decoded and result counts the UTF-16 chars they
 * take. It stops at the requested code point and returns the chars before it. Control characters
 * other than line breaks, U+FFFD and a malformed sequence met before the target give -1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import okio.Buffer
import okio.ByteString

/**
 * The check j - 1 == codePointCount runs after j is incremented but before the code point is
 * validated or counted, so the break yields the char offset where code point codePointCount
 * starts; codePointCount 0 gives 0 for any input.
 */
public fun codePointIndexToCharIndex(s: ByteArray, codePointCount: Int): Int {
    var result = 0
    var j = 0
    var i = 0

    val size = s.size
    result@ while (i < size) {
        val b0 = s[i]
        when {
            b0 >= 0 -> {
                // 1-byte code point
                j++
                if (j - 1 == codePointCount) {
                    break@result
                }

                // Control characters other than '\n' and '\r', and the replacement character, give -1.
                if ((b0.toInt() != '\n'.code &&
                        b0.toInt() != '\r'.code &&
                        (b0 in 0..0x001f || b0 in 0x007f..0x009f)) ||
                    b0.toInt() == 0xfffd
                ) {
                    return -1
                }

                result++
                i++

                while (i < size) {
                    // Consumes a following run of ASCII bytes here without going back through the
                    // when; a negative byte is a multi-byte lead or continuation byte and ends the
                    // run.
                    val byte = s[i]
                    if (byte < 0) {
                        break
                    }

                    j++
                    if (j - 1 == codePointCount) {
                        break@result
                    }

                    if ((byte.toInt() != '\n'.code &&
                            byte.toInt() != '\r'.code &&
                            (byte in 0..0x001f || byte in 0x007f..0x009f)) ||
                        byte.toInt() == 0xfffd
                    ) {
                        return -1
                    }

                    result++
                    i++
                }
            }
            // Bytes are signed, so an arithmetic shift of a lead byte 110xxxxx by 5 gives -2;
            // likewise 1110xxxx shifted by 4 and 11110xxx shifted by 3 below.
            b0.toInt() shr 5 == -2 -> {
                // 2-byte code point
                if (size <= i + 1) {
                    // A truncated or malformed sequence still yields result when the target index
                    // is reached exactly here, since every char before it is already counted.
                    return if (j == codePointCount) result else -1
                }

                val b1 = s[i + 1]
                if (b1.toInt() and 0xc0 != 0x80) {
                    return if (j == codePointCount) result else -1
                }

                // Worked example: é is C3 A9; as signed ints the first shl 6 gives 0xFFFFF0C0 and
                // the second xor 0x0f80 gives 0xFFFFF029, and their xor is 0xE9.
                val codePoint = (b0.toInt() shl 6) xor (b1.toInt() xor 0x0f80) // Reverse the encoding transform.
                if (codePoint < 0x0080) {
                    return if (j == codePointCount) result else -1 // Reject overlong encoding.
                }

                j++
                if (j - 1 == codePointCount) {
                    break@result
                }

                if ((codePoint != '\n'.code &&
                        codePoint != '\r'.code &&
                        (codePoint in 0..0x001f || codePoint in 0x007f..0x009f)) ||
                    codePoint == 0xfffd
                ) {
                    return -1
                } else if (codePoint < 0x10000) {
                    result++
                } else {
                    result += 2
                }

                i += 2
            }
            b0.toInt() shr 4 == -2 -> {
                // 3-byte code point
                if (size <= i + 2) {
                    return if (j == codePointCount) result else -1
                }

                val b1 = s[i + 1]
                if (b1.toInt() and 0xc0 != 0x80) {
                    return if (j == codePointCount) result else -1
                }

                val b2 = s[i + 2]
                if (b2.toInt() and 0xc0 != 0x80) {
                    return if (j == codePointCount) result else -1
                }

                // Same decoding as the 2-byte case: the constant cancels the sign-extension and
                // marker bits of all three bytes.
                val codePoint =
                    b2.toInt() xor
                        (b1.toInt() shl 6) xor
                        (b0.toInt() shl 12) xor
                        (-0x01e080) // Reverse the encoding transform.
                if (codePoint < 0x0800) {
                    return if (j == codePointCount) result else -1 // Reject overlong encoding.
                }

                if (codePoint in 0xd800..0xdfff) {
                    return if (j == codePointCount) result else -1 // Reject UTF-16 surrogates.
                }

                j++
                if (j - 1 == codePointCount) {
                    break@result
                }

                if ((codePoint != '\n'.code &&
                        codePoint != '\r'.code &&
                        (codePoint in 0..0x001f || codePoint in 0x007f..0x009f)) ||
                    codePoint == 0xfffd
                ) {
                    return -1
                } else if (codePoint < 0x10000) {
                    result++
                } else {
                    result += 2
                }

                i += 3
            }
            b0.toInt() shr 3 == -2 -> {
                // 4-byte code point
                if (size <= i + 3) {
                    return if (j == codePointCount) result else -1
                }

                val b1 = s[i + 1]
                if (b1.toInt() and 0xc0 != 0x80) {
                    return if (j == codePointCount) result else -1
                }

                val b2 = s[i + 2]
                if (b2.toInt() and 0xc0 != 0x80) {
                    return if (j == codePointCount) result else -1
                }

                val b3 = s[i + 3]
                if (b3.toInt() and 0xc0 != 0x80) {
                    return if (j == codePointCount) result else -1
                }

                val codePoint =
                    b3.toInt() xor
                        (b2.toInt() shl 6) xor
                        (b1.toInt() shl 12) xor
                        (b0.toInt() shl 18) xor
                        (0x381f80) // Reverse the encoding transform.
                if (codePoint > 0x10ffff) {
                    return if (j == codePointCount) result else -1 // Reject code points beyond the Unicode range.
                }

                if (codePoint in 0xd800..0xdfff) {
                    return if (j == codePointCount) result else -1 // Reject UTF-16 surrogates.
                }

                if (codePoint < 0x010000) {
                    return if (j == codePointCount) result else -1 // Reject overlong encoding.
                }

                j++
                if (j - 1 == codePointCount) {
                    break@result
                }

                if ((codePoint != '\n'.code &&
                        codePoint != '\r'.code &&
                        (codePoint in 0..0x001f || codePoint in 0x007f..0x009f)) ||
                    codePoint == 0xfffd
                ) {
                    return -1
                } else if (codePoint < 0x10000) {
                    result++
                } else {
                    // Every code point reaching this branch is at least 0x10000, so it counts as a
                    // surrogate pair of two UTF-16 chars.
                    result += 2
                }

                i += 4
            }
            else -> return if (j == codePointCount) result else -1
        }
    }
    // Reached by a break at the target code point, or after the bytes run out, in which case
    // result is the UTF-16 length of the whole input.
    return result
}

/**
 * Appends byteCount bytes of the backing data, starting at offset, to the end of buffer.
 */
fun ByteString.writeTo(buffer: Buffer, offset: Int, byteCount: Int) {
    buffer.write(data, offset, byteCount)
}

/**
 * Returns the value of the hex digit [c], or throws IllegalArgumentException if [c] is not a hex digit.
 */
internal fun parseHexDigit(c: Char) = when (c) {
    in '0'..'9' -> c - '0'
    in 'a'..'f' -> c - 'a' + 0xa
    in 'A'..'F' -> c - 'A' + 0xa
    else -> throw IllegalArgumentException("Unexpected hex digit: $c")
}

/**
 * Lowercase hex characters indexed by nibble value, so HEX_DIGITS[0xb] is 'b'.
 */
internal val HEX_DIGITS =
 charArrayOf(
  '0',
  '1',
  '2',
  '3',
  '4',
  '5',
  '6',
  '7',
  '8',
  '9',
  'a',
  'b',
  'c',
  'd',
  'e',
  'f',
)
