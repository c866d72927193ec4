/*
 * Supplies the two tabs of a pager: the video list at position 0 and the hidden folders at
 * position 1, creating a new fragment on each getItem call.
 */
package app.gallery.video;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.folders.HiddenFoldersFragment;
import app.folders.VideoListFragment;

public class TabsPagerAdapter extends FragmentPagerAdapter
{
    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i)
    {
        // Any other position yields null; getCount keeps the pager within positions 0 and 1.
        switch (i)
        {
            case 0:
            {
                return new VideoListFragment();
            }
            case 1:
            {
                return new HiddenFoldersFragment();
            }
            default:
            {
                return null;
            }
        }
    }

    @Override
    public int getCount()
    {
        return 2; //Number of items displayed
    }
}
