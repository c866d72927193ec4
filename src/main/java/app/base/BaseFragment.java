package app.base;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;

/**
 * Base of the vault list fragments. The host must be a BaseActivity.
 */
public class BaseFragment extends Fragment {

    /**
     * Layout 2 is a list, anything else a three-column grid. The host's layout and list menu
     * items follow it; a null recyclerView only updates those items.
     */
    public void setupLayout(int layout, RecyclerView recyclerView) {
        ((BaseActivity) requireActivity()).setLayoutMode(layout, recyclerView, 3);
    }
}
