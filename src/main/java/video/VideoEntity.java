/*
 * Holds one stored video: an int id, its URL and a nullable watched length. VideoDaoImpl builds
 * these from cursor rows through the two-argument constructor and setId, and reads them back
 * through the getters when inserting.
 */
package video;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoEntity {
    /**
     * Starts at 0, which the insert statement writes as NULL instead of as key 0.
     */
    public int id;

    public String videoUrl;

    public Long watchedLength;

    public final int getId() {
        return id;
    }

    public final void setId(int mid) {
        this.id = mid;
    }

    public final Long getWatchedLength() {
        return watchedLength;
    }

    public final void setWatchedLength(Long watchedLength) {
        this.watchedLength = watchedLength;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public VideoEntity(String videoUrl, Long watchedLength) {
        this.videoUrl = videoUrl;
        this.watchedLength = watchedLength;
    }

    public VideoEntity() {
        // Mask 3 sets bits 1 and 2, so both arguments become null; the result equals new
        // VideoEntity(null, null).
        this((String) null, (Long) null, 3, (DefaultConstructorMarker) null);
    }

    // Each set bit of the mask replaces the matching argument with its default (null).
    public VideoEntity(String videoUrl, Long watchedLength, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : videoUrl, (defaultsMask & 2) != 0 ? null : watchedLength);
    }
}
