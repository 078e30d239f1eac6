/*
 * Shows a game's introduction text and a horizontal strip of its pictures, and opens
 * LookGamePicActivity on the picture that was tapped. newInstance packs the intro and the image
 * list into the arguments under "intro" and "img". initView reads them back, binds the list to
 * GameDetailImageAdapter and registers this fragment as the item click listener. onItemClick
 * passes the same list and the tapped index on under the "img" and "position" keys that
 * LookGamePicActivity reads.
 */
package com.ralrevel.module_main.ui.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.widget.HorizontalRecyclerView;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameDetailImageAdapter;
import com.ralrevel.module_main.ui.detail.LookGamePicActivity;

import java.util.ArrayList;

public class GameDetailFragment extends BaseFragment implements OnItemClickListener {

    private HorizontalRecyclerView horizontalRecyclerView;
    private TextView main_fragment_game_detail_intro;
    /**
     * The image list from the arguments, kept so onItemClick can hand it to the picture viewer.
     */
    private ArrayList<String> imgData;

    /**
     * Create the fragment through this method, since initView reads both arguments from
     * getArguments(), which is null when no arguments were set.
     */
    public static GameDetailFragment newInstance(String intro, ArrayList<String> img) {
        Bundle args = new Bundle();
        GameDetailFragment fragment = new GameDetailFragment();
        args.putString("intro", intro);
        args.putStringArrayList("img", img);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_game_detail;
    }

    @Override
    protected void initView() {
        horizontalRecyclerView = mView.findViewById(R.id.horizontalRecyclerView);
        main_fragment_game_detail_intro = mView.findViewById(R.id.main_fragment_game_detail_intro);
        imgData = getArguments().getStringArrayList("img");
        String intro = getArguments().getString("intro");

        GameDetailImageAdapter adapter = new GameDetailImageAdapter(imgData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecyclerView.setLayoutManager(layoutManager);
        horizontalRecyclerView.setAdapter(adapter);
        // An intro of "abc" is shown as "游戏简介：abc"; a null intro is shown as the text "null".
        main_fragment_game_detail_intro.setText(String.format("游戏简介：%s", intro));
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("img", imgData);
        // The tapped position is sent as the start index, so the viewer opens on that picture and
        // can swipe through the rest of the list.
        bundle.putInt("position", position);
        Intent intent = new Intent(getActivity(), LookGamePicActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
