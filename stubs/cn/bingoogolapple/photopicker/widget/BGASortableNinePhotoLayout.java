// Stand-in for bga-photopicker's BGASortableNinePhotoLayout: a three-column grid of photo paths with a '+' cell and delete badges.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

public class BGASortableNinePhotoLayout extends RecyclerView {
    private final ArrayList<String> mData = new ArrayList<>();
    private int mMaxItemCount = 9;
    private boolean mEditable = true;
    private boolean mPlusEnable = true;
    private boolean mSortable;
    private Delegate mDelegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new PhotoAdapter());
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
        refresh();
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        refresh();
    }

    public void setPlusEnable(boolean plusEnable) {
        mPlusEnable = plusEnable;
        refresh();
    }

    public void setSortable(boolean sortable) {
        mSortable = sortable;
    }

    public void setData(ArrayList<String> data) {
        ArrayList<String> photos = data == null ? new ArrayList<>() : new ArrayList<>(data);
        mData.clear();
        mData.addAll(photos);
        refresh();
    }

    public void addMoreData(ArrayList<String> data) {
        if (data != null) {
            mData.addAll(data);
            refresh();
        }
    }

    public void removeItem(int position) {
        mData.remove(position);
        refresh();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public int getItemCount() {
        return mData.size();
    }

    private boolean isPlusShown() {
        return mEditable && mPlusEnable && mData.size() < mMaxItemCount;
    }

    private void refresh() {
        getAdapter().notifyDataSetChanged();
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            cell.setPadding(4, 4, 4, 4);
            ImageView photoIv = new ImageView(parent.getContext());
            photoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(photoIv, new FrameLayout.LayoutParams(-1, -1));
            TextView textTv = new TextView(parent.getContext());
            textTv.setGravity(Gravity.CENTER);
            cell.addView(textTv, new FrameLayout.LayoutParams(-1, -1));
            TextView deleteTv = new TextView(parent.getContext());
            deleteTv.setText("×");
            deleteTv.setTextColor(Color.WHITE);
            deleteTv.setBackgroundColor(Color.RED);
            deleteTv.setPadding(12, 0, 12, 0);
            cell.addView(deleteTv, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ViewGroup cell = (ViewGroup) holder.itemView;
            ImageView photoIv = (ImageView) cell.getChildAt(0);
            TextView textTv = (TextView) cell.getChildAt(1);
            View deleteTv = cell.getChildAt(2);
            if (position == mData.size()) {
                photoIv.setImageDrawable(null);
                textTv.setText("+");
                textTv.setBackgroundColor(Color.LTGRAY);
                deleteTv.setVisibility(GONE);
                cell.setOnClickListener(v -> {
                    if (mDelegate != null) {
                        mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, mData);
                    }
                });
                return;
            }
            String path = mData.get(position);
            textTv.setText(null);
            textTv.setBackgroundColor(Color.TRANSPARENT);
            BGAImage.display(photoIv, path, 200, 200);
            deleteTv.setVisibility(mEditable ? VISIBLE : GONE);
            deleteTv.setOnClickListener(v -> {
                if (mDelegate != null) {
                    mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, path, mData);
                }
            });
            cell.setOnClickListener(v -> {
                if (mDelegate != null) {
                    mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, path, mData);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size() + (isPlusShown() ? 1 : 0);
        }
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
