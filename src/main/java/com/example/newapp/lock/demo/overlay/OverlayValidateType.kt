/*
 * Which check the lock screen presents: fingerprint or pattern.
 */
package com.example.newapp.lock.demo.overlay

enum class OverlayValidateType { TYPE_FINGERPRINT, TYPE_PATTERN }
