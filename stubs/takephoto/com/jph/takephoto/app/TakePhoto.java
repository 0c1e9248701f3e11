// Stand-in for TakePhoto 4.x (not served by any registry): starts a pick; the result comes back to
// the TakePhotoActivity's takeSuccess / takeCancel / takeFail.
package com.jph.takephoto.app;

public interface TakePhoto {
    /** One image from the system picker. */
    void onPickFromGallery();

    /** Up to limit images from the system picker. */
    void onPickMultiple(int limit);
}
