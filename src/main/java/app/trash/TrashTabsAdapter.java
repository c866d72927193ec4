/*
 * Provides four fixed trash tabs, each a new TrashListFragment whose type is the tab position plus
 * one, so tab 0 gets 1 and tab 3 gets 4. FragmentPagerAdapter calls getItem only when a tab's
 * fragment isn't already held by the FragmentManager.
 */
package app.trash;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.trashlist.TrashListFragment;

public class TrashTabsAdapter extends FragmentPagerAdapter {


    public TrashTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {



        if (position == 0) {
            return new TrashListFragment(1);
        } else if (position == 1) {
            return new TrashListFragment(2);
        } else if (position == 2) {
            return new TrashListFragment(3);
        }else if (position == 3) {
            return new TrashListFragment(4);
        }

        // getCount() reports 4 pages, so only positions 0 to 3 are expected here.
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }


}
