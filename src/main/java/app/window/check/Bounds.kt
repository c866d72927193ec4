/*
 * Holds an immutable integer rectangle as left, top, right and bottom edges, with width and height
 * derived from them. It converts to and from android.graphics.Rect and compares by value over all
 * four edges.
 */
package app.window.check

import android.graphics.Rect

/**
 * An immutable rectilinear region with integer coordinates.
 */
class Bounds(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    val width: Int
        get() = right - left

    val height: Int
        get() = bottom - top

    fun isEmpty(): Boolean {
        // Empty only when both width and height are zero; for example 0,0,0,10 has width 0 but
        // height 10, so it is not empty.
        return height == 0 && width == 0
    }

    /**
     * Returns a new [Rect] with the coordinates of this object.
     */
    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Bounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        return bottom == other.bottom
    }

    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "${Bounds::class.java.simpleName} { [$left,$top,$right,$bottom] }"
    }
}
