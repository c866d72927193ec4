/*
 * Shows one full-screen image page per row of a database cursor in a ViewPager. swapCursor sets
 * the shared cursor and refreshes the pager. For each page, instantiateItem moves that cursor to
 * the page's position, wraps the row in an AllFilesCursorModel and has Glide load the file at path
 * plus separator plus encrypted_name. Taps on an image toggle the host ImageActivity's toolbar.
 * removeItem either deletes a file and its row or flags the row as deleted through VaultFileDao,
 * then posts a DeleteFilesEvent so other screens can react.
 */
package app.fullscreen;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.bigimage.ImageActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFilesCursorModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

import java.io.File;

import app.database.DatabaseHelper;
import app.database.VaultFileDao;
import androidx.viewpager.widget.PagerAdapter;
import events.DeleteFilesEvent;
import org.greenrobot.eventbus.EventBus;

public class FullscreenAdapter extends PagerAdapter {
    public Context context;
    public Cursor cursor;
    public final GestureDetector gestureDetector;

    public FullscreenAdapter(Context context) {
        this.gestureDetector = new GestureDetector(context, new FullscreenGestureListener());
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the root view that instantiateItem added, so removing it undoes that
        // addView.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Until swapCursor supplies a cursor the pager reports zero pages, so instantiateItem is never asked for
        // a position.
        if (cursor == null) {
            return 0;
        } else {
            return cursor.getCount();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // The default PagerAdapter answer is POSITION_UNCHANGED, so after a data change the pages
        // already built keep their views and are not rebuilt.
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View itemView, Object object) {
        // The key object for a page is its inflated root view, the same object instantiateItem returns.
        return itemView == (object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        // The view is inflated without attaching it, because PagerAdapter expects instantiateItem
        // to add the page to the container itself, which happens after the image is bound.
        View viewLayout = LayoutInflater.from(context).inflate(R.layout.row_fullscreen, container, false);
        AppCompatImageView mImageView =
                viewLayout.findViewById(R.id.image);
        mImageView.setOnClickListener(new ImageClickListener());
        // The cursor is shared by every page, so the model has to be built right after this move,
        // while the cursor still sits on this page's row; getCount guarantees it is non-null here.
        cursor.moveToPosition(position);
        AllFilesCursorModel modal = new AllFilesCursorModel(cursor);
        // A row with an empty path gets no load, and its page shows a blank image view.
        if (!modal.path.isEmpty()) {
            Glide.with(context)

                    .load(Uri.fromFile(new File(modal.path + File.separator + modal.encrypted_name))).into(mImageView);

        }

        container.addView(viewLayout);

        return viewLayout;
    }

    public void swapCursor(Cursor c) {

        cursor = c;
        // The pager asks getCount again, so a null cursor empties it and a new cursor's row count
        // sets the page total.
        notifyDataSetChanged();
    }

    /**
     * Three outcomes. When get_Recently_Deleted() is 0, the file and its row, matched by the
     * item's type, are removed. Otherwise str "deleted" removes both the file and its row. Any other
     * str, including null, only marks the row deleted. The event is posted in every case.
     */
    public void removeItem(AllFilesCursorModel modal, String str) {
        Log.e("CHECKDELETE", "onClick: str-->" + modal);
        Log.e("CHECKDELETE", "onClick: str1-->" + str);
        if (Constant.get_Recently_Deleted() == 0) {
            Log.e("CHECKDELETE", "onClick: if");
            new File(modal.path + File.separator + modal.encrypted_name).delete();
            VaultFileDao.getInstance().deleteFileByName(modal.encrypted_name, modal.file_type, DatabaseHelper.getInstance().
                    getWritableDatabase());


        } else {
            Log.e("CHECKDELETE", "onClick: else");
            // The null check comes first, so a null str falls through to the mark-only branch
            // instead of throwing.
            if (str != null && str.equals("deleted")) {
                File file_to_be_deleted = new File(modal.path + File.separator + modal.encrypted_name);
                file_to_be_deleted.delete();
                VaultFileDao.getInstance().deleteFileByName(modal.encrypted_name, modal.file_type, DatabaseHelper.getInstance()
                        .getWritableDatabase());

            } else {
                // Only the row's deleted flag is set to 1; the file on disk is left in place.
                VaultFileDao.getInstance().markFileDeletedByName(modal.encrypted_name, 1, DatabaseHelper.getInstance().
                        getWritableDatabase());

            }

        }
        // The event is posted after the database work, so subscribers that query the database see
        // the change.
        EventBus.getDefault().post(new DeleteFilesEvent());
        // This refresh still uses the cursor currently held; rows change only when a new cursor
        // arrives through swapCursor.
        notifyDataSetChanged();
    }

    /**
     * Returning true from onDown claims the gesture, so the detector keeps receiving the later
     * events it needs to confirm single and double taps.
     */
    public class FullscreenGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            Log.i("onDoubleTap :", event.getAction() + "");
            return true;
        }

        /**
         * Unlike ImageClickListener, this cast has no type check, so a host that is not an
         * ImageActivity throws here.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            ((ImageActivity) context).toggleToolbar();
            return true;
        }
    }

    public class ImageClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            // The type check lets the adapter run under any other Context, where taps do nothing.
            if (context instanceof ImageActivity) {

                ((ImageActivity) context).toggleToolbar();

            }

        }
    }
}
