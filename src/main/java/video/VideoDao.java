package video;

import java.util.List;

public interface VideoDao {
    public List<VideoEntity> getAll();

    public void insert(VideoEntity video);

    public void updateWatchedLength(String videoUrl,long watchedLength);

    public List<VideoEntity> findByUrl(String videoUrl);

    public final class VideoDaoHelper {

        // Inserts the video if its URL is not stored yet, otherwise touches the existing row.
        public static void upsert(VideoDao dao, VideoEntity video) {
            // An existing row keeps its stored watchedLength and id. touchByUrl writes no new
            // value, so the passed entity's length is not saved.
            if (dao.findByUrl(video.getVideoUrl()).isEmpty()) {
                dao.insert(video);
            } else {
                dao.touchByUrl(video.getVideoUrl());
            }
        }

    }

    public void touchByUrl(String videoUrl);

    public void deleteAll();

    public void upsert(VideoEntity video);
}
