package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

/**
 * A {@link Key} implementation that wraps another {@link Object} such that the object's
 * {@link Object#toString()} method is used to populate the digest.
 */
public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object object) {
        // Null is rejected here so that toString, equals and hashCode never run on null.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects with the same toString output give the same digest even when equals says
        // they differ.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }
}
