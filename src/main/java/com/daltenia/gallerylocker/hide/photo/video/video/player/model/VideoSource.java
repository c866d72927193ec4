/*
 * A Parcelable value holding a nullable list of videos, each a URL with an optional watched
 * length, plus the index of the selected video. Equality and hashing cover both fields.
 * writeToParcel and the nested creators must write and read in the same order: a presence flag and
 * count for the list, each video's own fields, then the index. The mask constructors fill in
 * defaults: a null list and index 0, or null fields for a video.
 */
package com.daltenia.gallerylocker.hide.photo.video.video.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoSource implements Parcelable {
    public List<SingleVideo> videos;
    public int selectedSourceIndex;

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new VideoSourceCreator();

    public final List<SingleVideo> getVideos() {
        return this.videos;
    }

    public final int getSelectedSourceIndex() {
        return this.selectedSourceIndex;
    }

    public final void setSelectedSourceIndex(int index) {
        this.selectedSourceIndex = index;
    }


    public boolean equals( final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VideoSource)) {
            return false;
        } else {
            VideoSource source = (VideoSource)other;
            // Intrinsics.areEqual treats two null lists as equal, so two sources with null lists
            // and the same index compare equal.
            return !Intrinsics.areEqual(this.videos, source.videos) ? false : this.selectedSourceIndex == source.selectedSourceIndex;
        }
    }

    public int hashCode() {
        List<SingleVideo> list = this.videos;
        // A null list hashes as 0. For example, a null list with index 2 gives 0 * 31 + 2 = 2.
        return (list != null ? list.hashCode() : 0) * 31 + this.selectedSourceIndex;
    }

    public String toString() {
        return "VideoSource(videos=" + this.videos + ", selectedSourceIndex=" + this.selectedSourceIndex + ")";
    }

    public VideoSource( final List<SingleVideo> videos,  final int selectedSourceIndex) {
        super();
        this.videos = videos;
        this.selectedSourceIndex = selectedSourceIndex;
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel( final Parcel parcel,  final int flags) {
        List<SingleVideo> list = this.videos;
        Iterator<SingleVideo> iterator;

        if (list != null) {
            // Writes 1 and then the size when the list exists, and only 0 when it is null, so the
            // creator can tell an empty list from a missing one.
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            iterator = list.iterator();

            while(iterator.hasNext()) {
                SingleVideo video = iterator.next();
                // Elements are written inline with no per-element marker, and a null element
                // throws when its writeToParcel is called.
                video.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        // The index always comes last, after the list or its 0 flag, matching the read in
        // VideoSourceCreator.
        parcel.writeInt(this.selectedSourceIndex);
    }

    // Uses the default value for each argument whose bit is set in mask.
    public VideoSource(final List list, final int index, final int mask, final DefaultConstructorMarker marker) {
        // For example, mask 3 sets both bits and gives a null list and index 0. Mask 2 keeps the
        // list but forces the index to 0.
        this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? 0 : index);
    }

    public VideoSource() {
        this((List)null, 0, 3, (DefaultConstructorMarker)null);
    }

    public static final class SingleVideo implements Parcelable {
        public String url;
        public Long watchedLength;

        public static final Creator CREATOR = new SingleVideoCreator();

        public final String getUrl() {
            return this.url;
        }

        public final Long getWatchedLength() {
            return this.watchedLength;
        }

        public int describeContents() {
            return 0;
        }

        public String toString() {
            return "SingleVideo(url=" + this.url + ", watchedLength=" + this.watchedLength + ')';
        }

        public int hashCode() {
            return (this.url != null ? this.url.hashCode() : 0) * 31 + (this.watchedLength != null ? this.watchedLength.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VideoSource.SingleVideo)) {
                return false;
            }
            VideoSource.SingleVideo video = (VideoSource.SingleVideo) other;
            if (!Intrinsics.areEqual(this.url, video.url))
            {
                return false;
            }
            return Intrinsics.areEqual(this.watchedLength, video.watchedLength);
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.url);
            // A flag int comes before the long so a null watched length can be told apart from any
            // stored value, including 0.
            if (this.watchedLength != null) {
                parcel.writeInt(1);
                parcel.writeLong(this.watchedLength);
            } else {
                parcel.writeInt(0);
            }
        }

        public SingleVideo() {
            this(null, null, 3, null);
        }

        public SingleVideo(String url, Long watchedLength) {
            this.url = url;
            this.watchedLength = watchedLength;
        }

        // Uses the default value for each argument whose bit is set in mask.
        public SingleVideo(String url, Long watchedLength, int mask, DefaultConstructorMarker marker) {
            // Mask 3, which the no-argument constructor passes, leaves both fields null.
            this((mask & 1) != 0 ? null : url, (mask & 2) != 0 ? null : watchedLength);
        }

        public static class SingleVideoCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so the URL is read first, then the flag,
                // then the long only when the flag is nonzero, matching writeToParcel.
                return new VideoSource.SingleVideo(parcel.readString(), parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null);
            }

            @Override
            public final Object[] newArray(int size) {
                return new VideoSource.SingleVideo[size];
            }
        }
    }

    public static class VideoSourceCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ArrayList<SingleVideo> list;
            if (parcel.readInt() != 0) {
                // Reads the count and then that many videos. A count of 0 gives an empty list,
                // which differs from the null list that a 0 flag produces.
                int count = parcel.readInt();
                list = new ArrayList<>(count);

                for (; count != 0; count--) {
                    list.add((VideoSource.SingleVideo) VideoSource.SingleVideo.CREATOR.createFromParcel(parcel));
                }
            } else {
                list = null;
            }

            // The index is read after the list, the order writeToParcel used.
            return new VideoSource(list, parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new VideoSource[size];
        }
    }
}
