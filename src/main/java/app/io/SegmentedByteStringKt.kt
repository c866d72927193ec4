@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import okio.SegmentedByteString

// Binary search over [fromIndex, toIndex); returns the index of [element], or -(insertion point) - 1.
fun IntArray.binarySearchInts(element: Int, fromIndex: Int, toIndex: Int): Int {
    var low = fromIndex
    var high: Int = toIndex - 1
    while (low <= high) {
        // ushr keeps the midpoint correct even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val midValue = get(mid)
        if (midValue < element) {
            low = mid + 1
        } else if (midValue > element) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return -low - 1
}

// Index of the segment that holds the byte at [index].
internal fun SegmentedByteString.segmentIndexForByte(index: Int): Int {
    // directory holds cumulative segment end offsets. With sizes 3 and 5 it is [3, 8], and index 3
    // searches 4, which falls into segment 1.
    val found = directory.binarySearchInts(index + 1, 0, segments.size)
    // inv() turns -(insertion point) - 1 back into the insertion point.
    return if (found < 0) found.inv() else found
}
