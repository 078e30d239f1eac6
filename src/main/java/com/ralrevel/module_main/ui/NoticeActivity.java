/*
 * Lists notices in a paged XRecyclerView through NoticeAdapter, and opens a notice's detail screen
 * when an item is tapped. The adapter works on the shared data list: a page 1 result replaces its
 * contents, later pages append, and notifyDataSetChanged redraws. Refresh resets page to 1 and
 * load-more advances it, each after a one-second delay, and NoticeFailed steps page back so the
 * same page can be requested again. A tap routes to "/main/Look/Notice" with the bean under
 * "noticeBean", the key LookNoticeActivity reads.
 */
package com.ralrevel.module_main.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.NoticeAdapter;
import com.ralrevel.module_main.bean.NoticeBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.NoticePresenter;
import com.ralrevel.module_main.view.NoticeView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/Notice")
public class NoticeActivity extends BaseActivity<NoticePresenter, MainModel> implements NoticeView, NoticeAdapter.onItemClick {
    private XRecyclerView NoticeRecycler;
    private NoticeAdapter adapter;
    /**
     * The adapter is built on this same list instance, so the list must be changed in place with
     * clear and addAll and never reassigned.
     */
    private List<NoticeBean> data=new ArrayList<>();
    /**
     * NoticeSucess reads this value to choose between replacing and appending, so it has to match
     * the page that was just requested.
     */
    private int page=1;  //页

    private TextView main_notice_empty;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {

        initStatusBar(true);

        setTitles("公告");

        main_notice_empty=findViewById(R.id.main_notice_empty);

        NoticeRecycler=findViewById(R.id.NoticeRecycler);
        NoticeRecycler.setRefreshProgressStyle(22);
        NoticeRecycler.setLoadingMoreProgressStyle(17);

        NoticeRecycler.setPullRefreshEnabled(true);
        NoticeRecycler.setLoadingMoreEnabled(true);
        adapter = new NoticeAdapter(data);
        LinearLayoutManager layoutManager = new  LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        NoticeRecycler.setLayoutManager(layoutManager);
        NoticeRecycler.setAdapter(adapter);


        // Loads page 1 before the loading listener and the item click listener are attached.
        mPresenter.getNotice(page);

        refreshAndLoadMore();

        adapter.setClick(this);

    }
    private void refreshAndLoadMore() {

        NoticeRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After the delay, the refresh indicator is completed as soon as the request is
                // sent, not when its result arrives.
                new Handler().postDelayed(() -> {
                    page = 1;
                    mPresenter.getNotice(page);
                    NoticeRecycler.refreshComplete();
                },1000);
            }
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // page advances before the request for it is sent; a failure takes it back.
                    page++;
                    mPresenter.getNotice(page);
                    NoticeRecycler.loadMoreComplete();
                }, 1000);
            }
        });
    }

    @Override
    public void NoticeSucess(List<NoticeBean> Data) {
        NoticeRecycler.setPullRefreshEnabled(true);
        NoticeRecycler.setLoadingMoreEnabled(true);
        main_notice_empty.setVisibility(View.GONE);
        // For page 1, the list is cleared, and the empty view is shown when MyUtil.isEmpty reports
        // the result empty. Any later page only appends to the list.
        if (page == 1) {

            if (MyUtil.isEmpty(Data)) {
                main_notice_empty.setVisibility(View.VISIBLE);
            }
            data.clear();
        }
        data.addAll(Data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void NoticeFailed(String m) {
        // A failed load of page 3 moves page back to 2, so the next load-more asks for page 3
        // again. A failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(mContext, m);
    }

    @Override
    public void OnItemClickListener(NoticeBean noticeBean) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("noticeBean", noticeBean);
        RouterUtil.navigation(mContext, "/main/Look/Notice", bundle);
    }
}
