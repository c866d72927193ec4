/*
 * Creates a fresh fragment for each of two pager positions.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.audios.AudioFilesFragment;
import app.hidden.fragment.AllHiddenFoldersFragment;

/**
 * The audio screen's pages: 0 all audio files, 1 the audio folders.
 */
public class FolderPagerAdapter extends FragmentPagerAdapter {

    public FolderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the folders page. FragmentPagerAdapter calls getItem
        // only when it holds no fragment for that position yet.
        return position == 0 ? new AudioFilesFragment() : new AllHiddenFoldersFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
