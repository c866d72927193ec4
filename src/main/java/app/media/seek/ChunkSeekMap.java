/*
 * Maps playback time to byte offsets for audio stored as equal-size blocks, starting at dataStart.
 * Each block covers timeBase samples. The constructor counts whole blocks and derives the duration
 * from that count. The getSeekPoints method turns a time into a block index and then into an
 * offset, using chunkToTimeUs for the reverse conversion.
 */
package app.media.seek;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

public final class ChunkSeekMap implements SeekMap {
    public final AudioHeader track;
    public final int timeBase;
    public final long durationUs;
    public final long dataStart;
    public final long chunkCount;

    public ChunkSeekMap(AudioHeader track, int timeBase, long dataStart, long dataEnd) {
        this.track = track;
        this.timeBase = timeBase;
        this.dataStart = dataStart;
        // Integer division drops a trailing partial block; for example, 10000 bytes with a
        // blockSize of 1024 gives 9 chunks.
        chunkCount = (dataEnd - dataStart) / track.blockSize;
        durationUs = chunkToTimeUs(chunkCount);
    }

    public final long chunkToTimeUs(long chunk) {
        // Converts samples to microseconds: chunk 100 with timeBase 1024 at 44100 Hz is 102400
        // samples, or about 2,321,995 µs.
        return Util.scaleLargeTimestamp(chunk * timeBase, 1000000L, track.sampleRate);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Finds the block containing timeUs and clamps it to the valid range; for example,
        // 2,400,000 µs at 44100 Hz with a timeBase of 1024 gives 103.35, which truncates to block
        // 103.
        long chunk = Util.constrainValue(track.sampleRate * timeUs / (timeBase * 1000000L), 0, chunkCount - 1);
        long seekOffset = dataStart + track.blockSize * chunk;
        long chunkTimeUs = chunkToTimeUs(chunk);
        SeekPoint seekPoint = new SeekPoint(chunkTimeUs, seekOffset);
        // One point is enough when the block starts exactly at or after the target, or when no
        // later block exists; otherwise the target is bracketed by this block and the next.
        if (chunkTimeUs >= timeUs || chunk == chunkCount - 1) {
            return new SeekMap.SeekPoints(seekPoint);
        } else {
            long secondChunk = chunk + 1;
            long secondSeekOffset = dataStart + track.blockSize * secondChunk;
            long secondChunkTimeUs = chunkToTimeUs(secondChunk);
            SeekPoint secondSeekPoint = new SeekPoint(secondChunkTimeUs, secondSeekOffset);
            return new SeekMap.SeekPoints(seekPoint, secondSeekPoint);
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
