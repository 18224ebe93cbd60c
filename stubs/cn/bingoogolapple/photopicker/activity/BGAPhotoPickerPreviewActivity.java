// Stand-in for bga-photopicker's BGAPhotoPickerPreviewActivity: pages through photos and (un)selects them.
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.Toast;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends BGAPhotoPreviewActivity {
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private ArrayList<String> mSelectedPhotos;
    private CheckBox mChooseCb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSelectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(getIntent());
        super.onCreate(savedInstanceState);
        int maxChooseCount = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        mChooseCb = new CheckBox(this);
        mChooseCb.setText("选择");
        mChooseCb.setOnClickListener(v -> {
            String path = mPreviewPhotos.get(mCurrentPosition);
            if (!mChooseCb.isChecked()) {
                mSelectedPhotos.remove(path);
            } else if (mSelectedPhotos.size() < maxChooseCount) {
                mSelectedPhotos.add(path);
            } else {
                mChooseCb.setChecked(false);
                Toast.makeText(this, "您最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
            }
        });
        mBarLl.addView(mChooseCb);
        addButton("完成", v -> finishWith(RESULT_OK));
        showPhoto(mCurrentPosition);
    }

    @Override
    protected void showPhoto(int position) {
        super.showPhoto(position);
        if (mChooseCb != null && !mPreviewPhotos.isEmpty()) {
            mChooseCb.setChecked(mSelectedPhotos.contains(mPreviewPhotos.get(mCurrentPosition)));
        }
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED);
    }

    private void finishWith(int resultCode) {
        setResult(resultCode, new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, mSelectedPhotos));
        finish();
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return BGAPhotoPickerActivity.getSelectedPhotos(intent);
    }

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /**
         * The flag is written to the intent but never read, and the result intent leaves it out,
         * whereas the library's preview passes it back in its result.
         */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            mIntent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
