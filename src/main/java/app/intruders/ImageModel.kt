/*
 * Wraps a photo file and exposes its absolute path for binding.
 */
package app.intruders

import java.io.File

class ImageModel(private val file: File) {
    fun getPath(): String = file.absolutePath
}
