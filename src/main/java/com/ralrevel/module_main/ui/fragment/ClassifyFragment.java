/*
 * Shows a two-pane game catalogue: a fixed list of category labels on the left and a paged,
 * pull-to-refresh list of games on the right, filled through GameListPresenter. Picking a category
 * resets the page counter and requests page 1. Pulling down or scrolling to the end re-requests or
 * advances the page after a one-second delay. getGameListSuccess then either replaces or appends
 * to the shared data list, depending on page. Download progress arrives over EventBus and is
 * copied into matching entries of that same list, and taps on rows open a web page, the detail
 * route or a picture viewer, each indexed into data.
 */
package com.ralrevel.module_main.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.download.aria.core.download.DownloadTask;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.utils.LoadingDialog;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.ClassifyAdapter;
import com.ralrevel.module_main.adapter.ClassifyDetailAdapter;
import com.ralrevel.module_main.bean.ClassifyBean;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.GameListPresenter;
import com.ralrevel.module_main.ui.SearchGameActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.detail.LookGamePicActivity;
import com.ralrevel.module_main.view.GameListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFragment extends BaseFragment<GameListPresenter, MainModel> implements GameListView, ClassifyAdapter.ClassifyListener, ClassifyDetailAdapter.CallBack {
    /**
     * Category entries shown on the left; the same list is handed to ClassifyAdapter, and their
     * isSelected flags are changed in place before each redraw. Index 0 is the "全部" (all) entry
     * and starts selected.
     */
    private List<ClassifyBean> mGameTypes = new ArrayList<>();
    private RecyclerView classify_left;
    private XRecyclerView classify_right;
    private ClassifyAdapter mClassifyAdapter;
    private ClassifyDetailAdapter classifyDetailAdapter;
    /**
     * Category filter sent to the presenter; it stays null until a category is picked or setNotify
     * runs, so the first request goes out with null, and classifyClick sets it to an empty string
     * for the "全部" entry.
     */
    private String gameStyle;
    /**
     * 1-based page of the right-hand list; a value of 1 means the next answer replaces data, any
     * higher value means it is appended.
     */
    private int page = 1;
    /**
     * Games shown on the right; ClassifyDetailAdapter is built over this very list, so the
     * fragment changes it in place and calls notifyDataSetChanged instead of handing over a new
     * list.
     */
    private List<GameListBean> data = new ArrayList<>();
    private TextView main_classify_search;
    private RelativeLayout emlayout;
    /**
     * Scratch list for picListener, reused across calls.
     */
    private ArrayList<String> imgData = new ArrayList<>();

    public static ClassifyFragment newInstance() {
        Bundle arg = new Bundle();
        ClassifyFragment fragment = new ClassifyFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Switches to the category at position from outside the fragment and reloads from page 1. It
     * takes the label as it is, so the "全部" entry is sent as that text rather than as the empty
     * filter classifyClick uses, and it leaves the isSelected flags and the left list untouched.
     */
    public void setNotify(int position) {
        page = 1;
        gameStyle = mGameTypes.get(position).classify;
        mPresenter.getGameList("", gameStyle, "", "", page);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_classify;
    }

    @Override
    protected void initView() {
        // Subscribes the fragment so onProgressLoading receives download events; onDestroy
        // unregisters it again.
        EventBusUtils.register(this);
        emlayout = mView.findViewById(R.id.emlayout);
        main_classify_search = mView.findViewById(R.id.main_classify_search);
        classify_left = mView.findViewById(R.id.classify_left);
        classify_left.setLayoutManager(new LinearLayoutManager(mContext));
        classify_right = mView.findViewById(R.id.classify_right);
        classify_right.setLayoutManager(new LinearLayoutManager(getContext()));
        classify_right.setRefreshProgressStyle(22);
        classify_right.setLoadingMoreProgressStyle(17);
        // Pull-down and end-of-list loading both stay on; the listener attached in initData
        // decides which page each one requests.
        classify_right.setPullRefreshEnabled(true);
        classify_right.setLoadingMoreEnabled(true);
        main_classify_search.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        mGameTypes.add(new ClassifyBean("全部", true));
        mGameTypes.add(new ClassifyBean("角色扮演", false));
        mGameTypes.add(new ClassifyBean("战争策略", false));
        mGameTypes.add(new ClassifyBean("模拟经营", false));
        mGameTypes.add(new ClassifyBean("休闲竞技", false));
        mGameTypes.add(new ClassifyBean("音乐互动", false));
        mGameTypes.add(new ClassifyBean("传奇", false));
        mGameTypes.add(new ClassifyBean("棋牌", false));
        mGameTypes.add(new ClassifyBean("3D游戏", false));

        // The adapter gets the fragment as its ClassifyListener, so a tap on a left row calls back
        // into classifyClick with that row's index.
        this.mClassifyAdapter = new ClassifyAdapter(mContext, mGameTypes, this);
        // Right after the left list is bound, the first request goes out for page 1 with gameStyle
        // still null, and only then is the loading listener attached.
        classify_left.setAdapter(mClassifyAdapter);
        // 默认全部
        mPresenter.getGameList("", gameStyle, "", "", page);

        // 接口方式来刷新。
        classify_right.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the page is reset to 1 and reloaded; refreshComplete
                // runs as soon as the request is sent, not when its answer arrives, so the spinner
                // stops before the new rows land.
                new Handler().postDelayed(() -> {
                    page = 1;
                    mPresenter.getGameList("", gameStyle, "", "", page);
                    classify_right.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Advances the page, for example from 2 to 3, and asks for it; if that request
                // fails, getGameListFail steps page back to 2 so the next load-more asks for 3
                // again. loadMoreComplete likewise runs right after the request is sent.
                new Handler().postDelayed(() -> {
                    page++;
                    mPresenter.getGameList("", gameStyle, "", "", page);
                    classify_right.loadMoreComplete();
                }, 1000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.main_classify_search) {//搜索
            readyGo(SearchGameActivity.class);
        }
    }

    @Override
    public void classifyClick(int position) {
        // Selection is exclusive: every flag is cleared, then only the tapped entry is set, and
        // the adapter is given the updated list and redrawn.
        for (ClassifyBean mGameType : mGameTypes) {
            mGameType.isSelected = false;
        }

        mGameTypes.get(position).isSelected = true;
        mClassifyAdapter.setDiffNewData(mGameTypes);
        mClassifyAdapter.notifyDataSetChanged();
        // The "全部" entry maps to an empty filter string; any other label is sent as the filter
        // itself.
        if (mGameTypes.get(position).classify.equals("全部")) {
            gameStyle = "";
        } else {
            gameStyle = mGameTypes.get(position).classify;
        }
        // A new category restarts at page 1, so its answer replaces the old rows instead of being
        // appended to them.
        page = 1;
        mPresenter.getGameList("", gameStyle, "", "", page);
    }

    @Override
    public void getGameListSuccess(List<GameListBean> datas) {
        LoadingDialog.dismissLoading();
        // Only a first-page answer clears the list and chooses between the empty layout and the
        // list; later pages are appended without touching either view, so an empty later page
        // leaves the rows already shown.
        if (page == 1) {
            data.clear();
            if (MyUtil.isEmpty(datas)) {// 没有数据的逻辑
                emlayout.setVisibility(View.VISIBLE);
                classify_right.setVisibility(View.GONE);
            } else {
                emlayout.setVisibility(View.GONE);
                classify_right.setVisibility(View.VISIBLE);
            }
        }
        data.addAll(datas);
        // The detail adapter is created on the first successful answer and reused afterwards;
        // later answers only redraw it, since it already reads from data.
        if (classifyDetailAdapter == null) {
            classifyDetailAdapter = new ClassifyDetailAdapter(mContext, data, this);
            classify_right.setAdapter(classifyDetailAdapter);
        } else {
            classifyDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGameListFail(String msg) {
        LoadingDialog.dismissLoading();
        // Stepping page back undoes the increment made by onLoadMore; at page 1 there is nothing
        // to undo. The empty layout is shown on any failure, while the right-hand list keeps its
        // current visibility.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(getContext(), msg);
        emlayout.setVisibility(View.VISIBLE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressLoading(EventBusEvent<Object> event) {
        // Code 7 and codes 18, 8 and 9 run the same update: each row whose getAndroid() value
        // equals the task key copies the task's completion flag, percent and state, and the
        // adapter is redrawn once for every matching row.
        if (event.getCode() == 7) {
            DownloadTask task = (DownloadTask) event.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getAndroid(), task.getKey())) {
                    data.get(i).setDownloadComplete(task.getDownloadEntity().getIsDownloadComplete());
                    data.get(i).setPercent(task.getPercent());
                    data.get(i).setState(task.getDownloadEntity().getState());
                    classifyDetailAdapter.notifyDataSetChanged();
                }
            }

        } else if (event.getCode() == 18 || event.getCode() == 8 || event.getCode() == 9) {
            DownloadTask task = (DownloadTask) event.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getAndroid(), task.getKey())) {
                    data.get(i).setDownloadComplete(task.getDownloadEntity().getIsDownloadComplete());
                    data.get(i).setPercent(task.getPercent());
                    data.get(i).setState(task.getDownloadEntity().getState());
                    classifyDetailAdapter.notifyDataSetChanged();
                }
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so no download events reach the fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onH5Listener(int position) {
        Bundle bundle = new Bundle();
        // Opens the game's play URL in WebActivity; the two boolean extras are passed along for
        // WebActivity to read.
        bundle.putString("url", data.get(position).getPlayurl());
        bundle.putBoolean("isCheckToken", true);
        bundle.putBoolean("source", true);
        readyGo(WebActivity.class, bundle);
    }

    @Override
    public void CallListener(int position) {
        Bundle bundle = new Bundle();
        // Navigates by router path rather than by class, passing the game id as a string together
        // with its name.
        bundle.putString("gid", String.valueOf(data.get(position).getId()));
        bundle.putString("gName", data.get(position).getName());
        RouterUtil.navigation(getContext(), "/main/GameDetail", bundle);
    }

    /**
     * position selects the game and pictureIndex is the start index within the three pictures
     * image4, image5, image6, in that order. imgData is reused, so it is cleared on every call.
     */
    @Override
    public void picListener(int position, int pictureIndex) {
        imgData.clear();
        imgData.add(data.get(position).image4);
        imgData.add(data.get(position).image5);
        imgData.add(data.get(position).image6);
        Bundle bundle = new Bundle();
        // The bundle carries imgData itself; position tells the viewer which of the three pictures
        // to show first, so pictureIndex 2 opens on image6.
        bundle.putStringArrayList("img", imgData);
        bundle.putInt("position", pictureIndex);
        readyGo(LookGamePicActivity.class, bundle);
    }

}
