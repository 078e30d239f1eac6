/*
 * Binds the game list shown beside the categories: a cover, the name, three preview images, the
 * style and the package size, then either a download bar or a button, chosen by the game's type
 * and download state. Games of type "手游" show the FlikerProgressBar, driven by the bean's percent
 * and state, until isDownloadComplete() is true; any other type shows a "开始玩" button. Row,
 * preview-image and button taps are reported to the CallBack as positions into the same
 * gameListBeans list.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.lib_common.widget.FlikerProgressBar;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GameListBean;

import java.util.List;

public class ClassifyDetailAdapter extends RecyclerView.Adapter<ClassifyDetailAdapter.ClassifyDetailHolder> {
    private Context context;
    private List<GameListBean> gameListBeans;
    private CallBack callBack;

    /**
     * position is the bound index into gameListBeans; pictureIndex is 0, 1 or 2 for image4, image5
     * and image6.
     */
    public interface CallBack {
        void CallListener(int position);

        void picListener(int position, int pictureIndex);

        void onH5Listener(int position);
    }

    public ClassifyDetailAdapter(Context context, List<GameListBean> gameListBeans, CallBack callBack) {
        this.context = context;
        this.gameListBeans = gameListBeans;
        this.callBack = callBack;
    }

    @Override
    public ClassifyDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_fragment__classify_right_item, parent, false);
        return new ClassifyDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassifyDetailHolder holder,final int position) {
        // The cover uses radius 5 and the previews radius 20; all four images fall back to
        // common_icon_corners_default.
        GlideUtils.setCornersRadiusImage(holder.gamePhoto,
                gameListBeans.get(position).getImage1(),
                5,R.mipmap.common_icon_corners_default);
        holder.gameName.setText(gameListBeans.get(position).getName());
        GlideUtils.setCornersRadiusImage(holder.gameDetalisOne,
                gameListBeans.get(position).image4,
                20,
                R.mipmap.common_icon_corners_default);
        GlideUtils.setCornersRadiusImage(holder.gameDetalisTwo,
                gameListBeans.get(position).image5,
                20,
                R.mipmap.common_icon_corners_default);
        GlideUtils.setCornersRadiusImage(holder.gameDetalisThree,
                gameListBeans.get(position).image6,
                20,
                R.mipmap.common_icon_corners_default);
        holder.role.setText(gameListBeans.get(position).getStype());
        holder.gameSize.setText(gameListBeans.get(position).getGpackagesize());

        // This is an exact string match, so a type with extra spaces takes the "开始玩" branch.
        if ("手游".equals(gameListBeans.get(position).getType())){
            //当前游戏未下载完，显示flickertextview
            if (!gameListBeans.get(position).isDownloadComplete()){
                // Each branch sets the visibility of both the bar and the button because holders
                // are recycled; a branch that skipped one would leave the previous game's bar or
                // button showing.
                holder.startUp.setVisibility(View.VISIBLE);
                holder.main_game_detail_toGame.setVisibility(View.GONE);
                holder.startUp.setProgress(gameListBeans.get(position).getPercent());
                //判断当前游戏状态
                int state = gameListBeans.get(position).getState();
                // A stopped or failed download shows the bar stopped. A waiting one swaps the bar
                // for the "下载" button. Any other state shows the bar running.
                if (state == DownloadEntity.STATE_STOP || state == DownloadEntity.STATE_FAIL) {
                    holder.startUp.setStop(true);
                } else if (state == DownloadEntity.STATE_WAIT) {
                    //隐藏进度条，显示下载按钮
                    holder.startUp.setVisibility(View.GONE);
                    // The click handler below only reacts to types other than "手游", so a tap on
                    // this "下载" button reaches no CallBack method.
                    holder.main_game_detail_toGame.setVisibility(View.VISIBLE);
                    holder.main_game_detail_toGame.setText("下载");
                } else {
                    holder.startUp.setStop(false);
                }
            }else{
                //当前游戏已下载完毕，显示下载完成
                holder.startUp.setVisibility(View.GONE);
                holder.startUp.finishLoad();
                // A completed download shows neither the bar nor the button.
                holder.main_game_detail_toGame.setVisibility(View.GONE);
            }
        }else{
            // Any type other than "手游", such as "H5", lands here and never shows the bar.
            holder.main_game_detail_toGame.setText("开始玩");
            holder.main_game_detail_toGame.setVisibility(View.VISIBLE);
            holder.startUp.setVisibility(View.GONE);
        }

        // Only types other than "手游" reach onH5Listener; for those, this button is the only way to
        // call it.
        holder.main_game_detail_toGame.setOnClickListener(v->{
            if (!"手游".equals(gameListBeans.get(position).getType())){
               callBack.onH5Listener(position);
            }
        });

        // A whole-row tap always calls CallListener, whatever the type or download state.
        holder.classify_right_item.setOnClickListener(v->{
            callBack.CallListener(position);
        });

        // An empty or null URL makes the tap do nothing, so a blank preview slot never reports a
        // picture index.
        holder.gameDetalisOne.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(gameListBeans.get(position).image4)){
                callBack.picListener(position,0);
            }
        });

        holder.gameDetalisTwo.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(gameListBeans.get(position).image5)){
                callBack.picListener(position,1);
            }
        });
        holder.gameDetalisThree.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(gameListBeans.get(position).image6)){
                callBack.picListener(position,2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return gameListBeans.size();
    }

    /**
     * Caches the row's views once per inflated layout; startUp is the FlikerProgressBar with id
     * flikerbar.
     */
    class ClassifyDetailHolder extends RecyclerView.ViewHolder {

        public ImageView gamePhoto;
        public TextView gameName;
        public TextView role;
        public ImageView gameDetalisOne;
        public ImageView gameDetalisTwo;
        public ImageView gameDetalisThree;
        public ConstraintLayout classify_right_item;
        public FlikerProgressBar startUp;
        public TextView gameSize;
        public TextView main_game_detail_toGame;

        public ClassifyDetailHolder(View view) {
            super(view);
            gamePhoto = view.findViewById(R.id.gamePhoto);
            gameName = view.findViewById(R.id.gameName);
            role = view.findViewById(R.id.role);
            gameDetalisOne = view.findViewById(R.id.gameDetalisOne);
            gameDetalisTwo = view.findViewById(R.id.gameDetalisTwo);
            gameDetalisThree = view.findViewById(R.id.gameDetalisThree);
            classify_right_item = view.findViewById(R.id.classify_right_item);
            startUp = view.findViewById(R.id.flikerbar);
            main_game_detail_toGame = view.findViewById(R.id.main_game_detail_toGame);
            gameSize = view.findViewById(R.id.gameSize);
        }
    }
}
