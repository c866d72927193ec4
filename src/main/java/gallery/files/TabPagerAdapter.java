/*
 * Gives a two-tab pager a new AllFilesFragment at position 0 and a new HiddenFoldersFragment at
 * position 1. FragmentPagerAdapter requests these through getItem.
 */
package gallery.files;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.folder.AllFilesFragment;
import app.ui.folder.HiddenFoldersFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new AllFilesFragment();
            case 1:
                return new HiddenFoldersFragment();
        }
        // Positions outside 0 and 1 return null; getCount keeps the pager within those two.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
