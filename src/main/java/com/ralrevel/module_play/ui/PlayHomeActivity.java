/*
 * Shows the play home screen: a banner of navigation entries above two tabs that switch one
 * container between a selected-task fragment and a my-task fragment. initView builds both
 * fragments once, asks the presenter for banner data and shows the selected tab. Later the
 * presenter calls getPlayHomeBannerSuccess, which fills the data and titles lists and starts the
 * banner.
 */
package com.ralrevel.module_play.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_play.R;
import com.ralrevel.module_play.bean.PlayHomeBean;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.presenter.PlayHomePresenter;
import com.ralrevel.module_play.ui.fragment.MyTaskFragment;
import com.ralrevel.module_play.ui.fragment.SelectedTaskFragment;
import com.ralrevel.module_play.view.PlayHomeView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/play/home/Activity")
public class PlayHomeActivity extends BaseActivity<PlayHomePresenter, PlayModel> implements OnBannerListener, PlayHomeView, View.OnClickListener {

    private Fragment currentFragment;
    private SelectedTaskFragment selectedTaskFragment;
    private MyTaskFragment myTaskFragment;
    private List<Fragment> mFragments = new ArrayList<>();
    private Banner banner;
    private TextView selectedTask, myTask;
    private View selectedTaskLine, myTaskLine;
    /**
     * Banner entries in server order. The banner's images and its click positions both index into
     * this list, so the two must stay aligned.
     */
    private List<PlayHomeBean> data = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_play_home;
    }

    @Override
    protected void initView() {
        banner = findViewById(R.id.banner);
        selectedTask = findViewById(R.id.selectedTask);
        selectedTaskLine = findViewById(R.id.selectedTaskLine);
        myTask = findViewById(R.id.myTask);
        myTaskLine = findViewById(R.id.myTaskLine);
        selectedTask.setOnClickListener(this);
        myTask.setOnClickListener(this);
        selectedTaskFragment = SelectedTaskFragment.newInstance();
        myTaskFragment = MyTaskFragment.newInstance();
        mFragments.add(selectedTaskFragment);
        mFragments.add(myTaskFragment);
        mPresenter.getPlayHomeBanner();
        currentFragment = selectedTaskFragment;
        showFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles("试玩");
    }

    private void initBanner() {
        banner.setBannerStyle(5);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The image list given to the banner is data itself, so each path is a
                // PlayHomeBean and the image URL is read from it.
                PlayHomeBean homeData = (PlayHomeBean) path;
                Glide.with(context)
                        .load(homeData.getXy_nav_img())
                        .into(imageView);
            }
        });
        banner.setImages(data);
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerTitles(titles);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(this);
        banner.start();
    }

    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        // position indexes into data; for example, tapping the third slide reads data.get(2) and
        // passes its URL under the "url" key.
        bundle.putString("url", data.get(position).getXy_nav_url());
        readyGo(PlayWebActivity.class, bundle);
    }

    @Override
    public void getPlayHomeBannerSuccess(List<PlayHomeBean> list) {
        // Adds one empty title per entry, so three entries give three blank titles, one for each
        // of the three images.
        for (int i = 0; i < list.size(); i++) {
            titles.add("");
        }
        // Entries are appended rather than replacing earlier ones, so a second successful response
        // adds to the existing list.
        data.addAll(list);
        initBanner();
    }

    @Override
    public void getPlayHomeBannerFail(String errorMsg) {
        // String.valueOf turns a null message into the text "null", so the log call always has a
        // value.
        Log.e("TAG", String.valueOf(errorMsg));
        ToastUtils.showToast(mContext, errorMsg);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.selectedTask) {
            currentFragment = selectedTaskFragment;
            selectedTaskLine.setVisibility(View.VISIBLE);
            myTaskLine.setVisibility(View.INVISIBLE);
            selectedTask.setTextColor(getResources().getColor(R.color.play_color_ff892C));
            myTask.setTextColor(getResources().getColor(R.color.play_color_999999));
        } else if (id == R.id.myTask) {
            currentFragment = myTaskFragment;
            selectedTaskLine.setVisibility(View.INVISIBLE);
            myTaskLine.setVisibility(View.VISIBLE);
            selectedTask.setTextColor(getResources().getColor(R.color.play_color_999999));
            myTask.setTextColor(getResources().getColor(R.color.play_color_ff892C));
        }
        // A click on any other view leaves currentFragment unchanged but still runs the
        // transaction again with the same fragment.
        showFragment();
    }

    private void showFragment() {
        try {
            FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment is in the container and adds currentFragment, so
            // only one tab's fragment is attached at a time.
            mFragmentTransaction.replace(R.id.frameLayoutContainer, currentFragment);
            mFragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
