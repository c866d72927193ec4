package app.media;

/**
 * The video twin of AudioFileLoader: the videos directly inside params[0], newest first.
 */
public class FolderLoadTask extends FileLoaderTask {

    public FolderLoadTask() {
        pattern = ".*\\.(mp4|3gp|mov|avi).*";
    }
}
