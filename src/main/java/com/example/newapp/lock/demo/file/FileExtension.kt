/*
 * File extensions used by the app-lock file listing, without a dot.
 */
package com.example.newapp.lock.demo.file

enum class FileExtension(val extension: String) { JPEG("jpg") }
