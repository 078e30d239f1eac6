/*
 * Searches games by name and pages the results into an XRecyclerView. A search starts from the
 * keyboard's editor action or from the search button: both read and trim the query, reject empty
 * input, hide the keyboard, reset page to 1 and call the presenter. Pull refresh and load more
 * stay off until the first successful result, after which the loading listener re-queries with the
 * saved gameName and the shared page counter. Results replace the list on page 1 and are appended
 * otherwise, and a failed later page steps the counter back. Tapping a row opens
 * GameDetailActivity with that game's id and name.
 */
package com.ralrevel.module_main.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.KeyBoardUtils;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameListAdapter;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.callback.ItemClickCallback;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.SearchGamePresenter;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.view.SearchGameView;

import java.util.ArrayList;
import java.util.List;

public class SearchGameActivity extends BaseActivity<SearchGamePresenter, MainModel> implements SearchGameView, TextView.OnEditorActionListener, ItemClickCallback {

    private EditText main_game_search;
    private TextView main_game_chat_now_search;
    private TextView main_search_game_empty;
    private XRecyclerView xRecyclerView;
    /**
     * Page of the latest request: set to 1 for a new search or refresh, raised by load-more, and
     * lowered again when a later page fails.
     */
    private int page=1;
    private GameListAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place and then notifyDataSetChanged
     * is called, so the instance must stay the same.
     */
    private List<GameListBean> data=new ArrayList<>();
    /**
     * Query kept for later refresh and load-more calls, which reuse it rather than rereading the
     * text field.
     */
    private String gameName;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_search_game;
    }

    @Override
    protected void initView() {
        main_game_search = findViewById(R.id.main_game_search);
        main_game_chat_now_search = findViewById(R.id.main_game_chat_now_search);
        main_search_game_empty = findViewById(R.id.main_search_game_empty);
        main_game_search.setOnEditorActionListener(this);
        main_game_chat_now_search.setOnClickListener(this);

        xRecyclerView = findViewById(R.id.main_search_game_xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        //设置样式
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        // Both gestures start disabled so no paging can run before a search has set gameName;
        // getGameListSuccess turns them on.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();

        adapter = new GameListAdapter(mContext, data,this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles("搜索游戏");
        //添加监听事件
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The one-second delay comes before the request, and refreshComplete runs right
                // after the call is issued, not when results arrive.
                new Handler().postDelayed(() -> {
                    page = 1;
                    mPresenter.getGameList("","",gameName,"",page);
                    xRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // For example, after page 2 has loaded this asks for page 3; if that fails,
                    // getGameListFail puts page back to 2.
                    page++;
                    mPresenter.getGameList("","",gameName,"",page);
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only actionId 3 is handled here. Returning true keeps the action consumed even for an
        // empty query, while other actions return false and get the default editor handling.
        if(actionId == 3){
            gameName = main_game_search.getText().toString().trim();
            if(MyUtil.isEmpty(gameName)){
                ToastUtils.showToast(mContext,"请输入游戏名称");
                return true;
            }
            //先把键盘隐藏掉
            KeyBoardUtils.closeKeyboard(main_game_search,mContext);
            page = 1;
            mPresenter.getGameList("","",gameName,"",page);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.main_game_chat_now_search){
            gameName = main_game_search.getText().toString().trim();
            if(MyUtil.isEmpty(gameName)){
                ToastUtils.showToast(mContext,"请输入游戏名称");
                return;
            }
            //先把键盘隐藏掉
            KeyBoardUtils.closeKeyboard(main_game_search,mContext);
            page = 1;
            mPresenter.getGameList("","",gameName,"",page);
        }
    }

    @Override
    public void getGameListSuccess(List<GameListBean> list) {
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        main_search_game_empty.setVisibility(View.GONE);
        // The empty label appears only for an empty first page; an empty later page simply appends
        // nothing.
        if(page==1){
            if(MyUtil.isEmpty(list)){
                main_search_game_empty.setVisibility(View.VISIBLE);
            }
            data.clear();
        }
        // On later pages the new rows go after the existing ones.
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGameListFail(String msg) {
        // Page 1 is never decremented, so the counter stays at least 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(mContext,msg);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // Position indexes data directly; the id goes in as a string under "gid", next to the name
        // under "gName".
        bundle.putString("gid",String.valueOf(data.get(position).getId()));
        bundle.putString("gName",data.get(position).getName());
        readyGo(GameDetailActivity.class,bundle);
    }
}
