/*
 * The three outcomes a fingerprint attempt can be reported as.
 */
package com.example.newapp.lock.demo.overlay.activity

enum class FingerPrintResult { SUCCESS, NOT_MATCHED, ERROR }
