// Stand-in for bga-photopicker's BGAPhotoPickerActivity: lists the images of the folder it is given and hands back the checked ones.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

public class BGAPhotoPickerActivity extends Activity {
    static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";

    private ArrayList<String> mSelectedPhotos;
    private int mMaxChooseCount;
    private TextView mTitleTv;
    private Button mSubmitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectedPhotos = getSelectedPhotos(getIntent());
        mMaxChooseCount = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        ArrayList<String> photos = new ArrayList<>(mSelectedPhotos);
        // Lists the image files found directly in the camera folder, sorted, after the preselected
        // paths. The library's picker instead reads photos from the device's media store and uses
        // this folder for photos taken with its camera, which this stub has no way to take.
        File dir = (File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String path = file.getAbsolutePath();
                if (path.toLowerCase().matches(".*\\.(jpg|jpeg|png|webp|gif|bmp)") && !photos.contains(path)) {
                    photos.add(path);
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleTv = new TextView(this);
        mTitleTv.setPadding(24, 24, 24, 24);
        root.addView(mTitleTv);
        LinearLayout listLl = new LinearLayout(this);
        listLl.setOrientation(LinearLayout.VERTICAL);
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        for (String path : photos) {
            LinearLayout row = new LinearLayout(this);
            ImageView photoIv = new ImageView(this);
            photoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BGAImage.display(photoIv, path, size, size);
            row.addView(photoIv, size, size);
            CheckBox cb = new CheckBox(this);
            cb.setText(new File(path).getName());
            cb.setChecked(mSelectedPhotos.contains(path));
            cb.setOnClickListener(v -> {
                if (!cb.isChecked()) {
                    mSelectedPhotos.remove(path);
                } else if (mSelectedPhotos.size() < mMaxChooseCount) {
                    mSelectedPhotos.add(path);
                } else {
                    cb.setChecked(false);
                    Toast.makeText(this, "您最多只能选择" + mMaxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
                }
                updateTitle();
            });
            row.addView(cb);
            listLl.addView(row);
        }
        if (photos.isEmpty()) {
            TextView emptyTv = new TextView(this);
            emptyTv.setText("没有图片");
            listLl.addView(emptyTv);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(listLl);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mSubmitBtn = new Button(this);
        mSubmitBtn.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, mSelectedPhotos));
            finish();
        });
        root.addView(mSubmitBtn);
        setContentView(root);
        updateTitle();
    }

    private void updateTitle() {
        mTitleTv.setText("选择图片 " + mSelectedPhotos.size() + "/" + mMaxChooseCount);
        mSubmitBtn.setText("确定(" + mSelectedPhotos.size() + ")");
        mSubmitBtn.setEnabled(!mSelectedPhotos.isEmpty());
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        ArrayList<String> photos = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        return photos == null ? new ArrayList<>() : new ArrayList<>(photos);
    }

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        public IntentBuilder cameraFileDir(File cameraFileDir) {
            mIntent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /**
         * The flag is written to the intent but never read here, whereas the library's picker uses
         * it to pause image loading while the list scrolls.
         */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            mIntent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
