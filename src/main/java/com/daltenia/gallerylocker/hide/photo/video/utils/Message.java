/*
 * Wraps one object of any type in a public final field.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

public class Message {

    public final Object message;

    public Message(Object message) {
        this.message = message;
    }
}
