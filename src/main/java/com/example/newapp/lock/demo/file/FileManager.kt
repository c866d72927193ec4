package com.example.newapp.lock.demo.file

import android.content.Context
import java.io.File

/**
 * Keeps the app-lock files in folders of the app's private storage.
 */
class FileManager(private val context: Context) {

    enum class SubFolder(val folderName: String) { INTRUDERS("intruders") }

    fun getFolder(subFolder: SubFolder) = File(context.filesDir, subFolder.folderName).apply { mkdirs() }

    /**
     * The folder's files with the given extension, newest first.
     */
    fun listFiles(folder: File, extension: FileExtension): List<File> =
        folder.listFiles { file -> file.extension.equals(extension.extension, true) }
            ?.sortedByDescending { it.lastModified() } ?: emptyList()
}
