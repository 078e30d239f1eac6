/*
 * Shows a fixed list of games handed in through the fragment arguments and opens the detail screen
 * for a tapped row. newInstance stores the list under the "data" key, initData reads it back and
 * binds it to GameAdapter, and onItemClick looks up the row by its position in that same list.
 */
package com.ralrevel.module_main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.widget.MyListView;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameAdapter;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GameFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private MyListView main_game_listView;
    private GameAdapter adapter;
    private List<GameListBean> data = new ArrayList<>();

    public static GameFragment newInstance(ArrayList<GameListBean> datas) {
        Bundle arg = new Bundle();
        GameFragment fragment = new GameFragment();
        arg.putParcelableArrayList("data", datas);
        fragment.setArguments(arg);
        return fragment;
    }


    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_game;
    }

    @Override
    protected void initView() {
        main_game_listView = mView.findViewById(R.id.main_game_listView);
        main_game_listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The field is replaced by the list read from the arguments, so the adapter and the click
        // handler share one list; initData expects arguments holding a "data" list, as newInstance
        // puts there.
        data = getArguments().getParcelableArrayList("data");
        this.adapter = new GameAdapter(mContext, data);
        main_game_listView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The id goes out as a string together with the name, the same two extras the other game
        // lists send to the detail screen.
        bundle.putString("gid", String.valueOf(data.get(position).getId()));
        bundle.putString("gName", data.get(position).getName());
        readyGo(GameDetailActivity.class, bundle);
    }
}
