/*
 * Shows one picture from a list passed in the intent full screen; a horizontal swipe steps to the
 * neighbouring picture and a tap closes the screen. initView reads the list and the start index,
 * then loads the picture through GlideUtils with a default drawable. Touches on the image are
 * routed into onTouchEvent, which records the press point in mX/mY and moves position on release.
 * position is shared by the first load and every later swipe.
 */
package com.ralrevel.module_main.ui.detail;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;

import java.util.ArrayList;
import java.util.List;

public class LookGamePicActivity extends BaseActivity {

    /**
     * Replaced by the "img" extra in initView; it holds the picture strings that position indexes.
     */
    private List<String> picList = new ArrayList<>();
    private ImageView imageView;
    private DisplayMetrics metrics;

    /**
     * Coordinates of the last ACTION_DOWN, compared on ACTION_UP to measure the swipe.
     */
    private float mX, mY;
    /**
     * Index of the shown picture; it starts from the "position" extra, or 0 when that extra is
     * absent.
     */
    private int position = 0;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_look_game_pic;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        hideToolBar();
        picList = getIntent().getStringArrayListExtra("img");
        position = getIntent().getIntExtra("position", position);
        imageView = findViewById(R.id.main_look_pic_imageView);
        //取得屏幕对象
        WindowManager manager = getWindowManager();
        metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        // picList.get(position) needs a non-null "img" extra and a start index inside its range.
        GlideUtils.setBigImage(imageView, R.mipmap.common_icon_banner_default, picList.get(position));

        imageView.setOnClickListener(v -> finish());
        // The picture fills the screen and takes the touches: they go through the swipe handler
        // below too, and a swipe is not taken as a tap.
        imageView.setOnTouchListener((v, event) -> {
            onTouchEvent(event);
            // A release 150 px right of the press returns true, so the click listener does not
            // fire; a release 20 px away returns false, and the click closes the screen.
            return event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - mX) > 100;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // MOVE and every other action fall through to the final return true.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // 上下滑动距离过大时不处理
                if (Math.abs(event.getY() - mY) > 100) {
                    return false;
                }
                //右滑
                if (event.getX() - mX > 100) {
                    if (position == 0) {
                        return false;
                    }
                    position--;
                    GlideUtils.setBigImage(imageView, R.mipmap.common_icon_banner_default, picList.get(position));
                }
                //左滑
                else if (event.getX() - mX < -100) {
                    if (position == picList.size() - 1) {
                        return false;
                    }
                    position++;
                    GlideUtils.setBigImage(imageView, R.mipmap.common_icon_banner_default, picList.get(position));
                }
                break;
        }
        return true;
    }

}
