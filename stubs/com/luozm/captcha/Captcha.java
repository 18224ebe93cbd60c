// Stand-in for the luozm slider captcha: a gap at a random spot (also the bar's secondary progress); releasing the slider on it passes.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

public class Captcha extends LinearLayout {
    private static final int MAX_FAILED_COUNT = 3;
    private static final int TOLERANCE = 4;

    private final Random mRandom = new Random();
    private final SeekBar mSeekBar;
    private final TextView mMessageTv;
    private final View mPuzzleView;
    private int mTarget;
    private int mFailedCount;
    private long mStartTime;
    private CaptchaListener mListener;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Captcha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        Paint paint = new Paint();
        // This stub draws two plain rectangles: the dark gap at the target and the orange piece at
        // the bar's progress. The library cuts both from a picture.
        mPuzzleView = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                int side = getHeight() / 3;
                float range = getWidth() - side;
                canvas.drawColor(Color.rgb(200, 220, 235));
                paint.setColor(Color.DKGRAY);
                canvas.drawRect(range * mTarget / 100, side, range * mTarget / 100 + side, side * 2, paint);
                paint.setColor(Color.rgb(255, 142, 68));
                float x = range * mSeekBar.getProgress() / 100;
                canvas.drawRect(x, side, x + side, side * 2, paint);
            }
        };
        addView(mPuzzleView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        ImageView refreshIv = new ImageView(context);
        int refreshId = getResources().getIdentifier("refresh", "id", context.getPackageName());
        refreshIv.setId(refreshId != 0 ? refreshId : generateViewId());
        refreshIv.setImageResource(android.R.drawable.ic_popup_sync);
        refreshIv.setOnClickListener(v -> reset(false));
        addView(refreshIv);
        mMessageTv = new TextView(context);
        addView(mMessageTv);
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(100);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPuzzleView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartTime = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check();
            }
        });
        addView(mSeekBar);
        reset(true);
    }

    private void check() {
        mSeekBar.setEnabled(false);
        String message;
        if (Math.abs(mSeekBar.getProgress() - mTarget) <= TOLERANCE) {
            message = mListener == null ? null : mListener.onAccess(System.currentTimeMillis() - mStartTime);
        } else if (++mFailedCount < MAX_FAILED_COUNT) {
            message = mListener == null ? null : mListener.onFailed(mFailedCount);
        } else {
            message = mListener == null ? null : mListener.onMaxFailed();
        }
        mMessageTv.setText(message);
    }

    public void reset(boolean clearFailed) {
        if (clearFailed) {
            mFailedCount = 0;
        }
        mTarget = 30 + mRandom.nextInt(61);
        mMessageTv.setText(null);
        mSeekBar.setProgress(0);
        mSeekBar.setSecondaryProgress(mTarget);
        mSeekBar.setEnabled(true);
        mPuzzleView.invalidate();
    }

    /**
     * The mode is ignored in this stub, so the slider bar is always used; the library's setMode
     * switches between dragging the bar and dragging the piece on the picture.
     */
    public void setMode(int mode) {
    }

    public void setSeekBarStyle(int progressDrawable, int thumbDrawable) {
        mSeekBar.setProgressDrawable(getContext().getDrawable(progressDrawable));
        mSeekBar.setThumb(getContext().getDrawable(thumbDrawable));
    }

    public void setCaptchaListener(CaptchaListener listener) {
        mListener = listener;
    }

    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int failCount);

        String onMaxFailed();
    }
}
