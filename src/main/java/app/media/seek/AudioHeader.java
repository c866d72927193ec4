package app.media.seek;

/**
 * The block size and sample rate of an audio track, which {@link ChunkSeekMap} turns into seek
 * points.
 */
public final class AudioHeader {
    public final int blockSize;
    public final int sampleRate;

    public AudioHeader(int blockSize, int sampleRate) {
        this.blockSize = blockSize;
        this.sampleRate = sampleRate;
    }
}
