/*
 * Stand-in for the repackaged PhotoView library's PhotoViewAttacher (co.senab.photoview, in no artifact): only
 * the tap callback type that PhotoView takes.
 */
package co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {

        /** x and y are the tap position as fractions (0..1) of the view's width and height. */
        void onPhotoTap(View view, float x, float y);
    }
}
