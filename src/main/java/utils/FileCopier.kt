/*
 * Copies one file to another path, overwriting any existing destination file.
 */
package utils

import java.io.File

object FileCopier {
    fun copy(source: String, destination: String) {
        File(source).copyTo(File(destination), true)
    }
}
