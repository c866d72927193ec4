package playback;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * Media sources read through a disk cache of at most maxCacheSize bytes, written in pieces of at
 * most maxFileSize bytes. One cache serves every player, as a folder can hold only one.
 */
public class VideoCache implements DataSource.Factory {
    private static SimpleCache cache;
    private final DefaultDataSourceFactory upstream;
    private final long maxFileSize;

    public VideoCache(Context context, long maxCacheSize, long maxFileSize) {
        upstream = new DefaultDataSourceFactory(context);
        this.maxFileSize = maxFileSize;
        synchronized (VideoCache.class) {
            if (cache == null)
                cache = new SimpleCache(new File(context.getCacheDir(), "video"), new LeastRecentlyUsedCacheEvictor(maxCacheSize), new ExoDatabaseProvider(context));
        }
    }

    @Override
    public DataSource createDataSource() {
        return new CacheDataSource(cache, upstream.createDataSource(), new FileDataSource(), new CacheDataSink(cache, maxFileSize),
                CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }
}
