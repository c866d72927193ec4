/*
 * Supplies a two-page pager: position 0 builds an ImageListFragment and position 1 an ImageSource,
 * and getCount keeps requests to those two positions.
 */
package app.gallery;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.media.ui.ImageListFragment;
import app.media.ui.ImageSource;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public Context context;

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }


    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem only when the manager does not already hold that
        // page's fragment, so each call builds a new instance.
        switch (position){
            case 0:
                return new ImageListFragment();
            case 1 :
                return new ImageSource();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
