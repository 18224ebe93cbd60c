// Stand-in for bga-photopicker's BGAImage: holds the app's image loader for the picker screens.
package cn.bingoogolapple.photopicker.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class BGAImage {
    private static BGAImageLoader sImageLoader;

    public static void setImageLoader(BGAImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public static void display(ImageView imageView, String path, int width, int height) {
        if (sImageLoader != null) {
            sImageLoader.display(imageView, path, 0, 0, width, height, null);
        } else {
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    public static void download(String path, BGAImageLoader.DownloadDelegate delegate) {
        if (sImageLoader != null) {
            sImageLoader.download(path, delegate);
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            delegate.onSuccess(path, bitmap);
        } else {
            delegate.onFailed(path);
        }
    }
}
