/*
 * Feeds a paged video list in which each GameListBean becomes a page from
 * main_fragment_profit_item: a JzvdStd player thumbnail, like and comment counts, and a game card.
 * onBindViewHolder fills a recycled ViewHolder. onPageSelected, invoked through VideoPlayAdapter
 * with a page's position and view, hands that game's video source to the player. Taps on like,
 * comment, share and the game card go to the OnClickListener declared here, along with the bound
 * position. hashMap is shared across binds, so an animation started for one position can be
 * stopped when that position is rebound.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lmx.library.media.VideoPlayAdapter;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.lib_common.video.JzvdStd;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GameListBean;

import java.util.HashMap;
import java.util.List;

public class VideoAdapter extends VideoPlayAdapter<VideoAdapter.ViewHolder>{
    private Context context;
    private List<GameListBean> data;
    private OnClickListener listener;
    /**
     * Maps an adapter position to the AnimationDrawable started for it. A put replaces any earlier
     * entry for the same position, and this class never removes entries.
     */
    private HashMap<Integer, AnimationDrawable> hashMap = new HashMap<>();

    public VideoAdapter(Context context, List<GameListBean> data,OnClickListener listener){
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Callbacks for the four tappable areas of a page; each one receives the position the page was
     * bound with.
     */
    public interface OnClickListener{
        void onZan(int position);
        void onSendMsg(int position);
        void onShare(int position);
        void toGameDetail(int position);
    }

    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_fragment_profit_item,parent,false));
    }

    @Override
    public void onBindViewHolder(VideoAdapter.ViewHolder holder, final int position) {
        // With the literal first, a null type goes to the else branch instead of throwing. Only
        // the exact type "手游" shows the download button and the package size.
        if("手游".equals(data.get(position).getType())){
            holder.main_video_item_gameDownload.setVisibility(View.VISIBLE);
            holder.main_video_item_gameSize.setVisibility(View.VISIBLE);
        }else{
            holder.main_video_item_gameDownload.setVisibility(View.GONE);
            holder.main_video_item_gameSize.setVisibility(View.GONE);
        }

        // When isDownloadComplete() is true, the button shows main_video_game_downloading. That
        // drawable must be an animation-list, or the cast below throws ClassCastException. The
        // animation is then recorded under this position and started.
        if (data.get(position).isDownloadComplete()){//下载中
            holder.main_video_item_gameDownload.setImageResource(R.drawable.main_video_game_downloading);
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) holder.main_video_item_gameDownload.getDrawable();
            hashMap.put(position,mAnimationDrawable);
            mAnimationDrawable.start();
        }else {
            // For any other item, an animation recorded for this position is stopped before the
            // static download icon replaces it. A position with no entry yields null and is
            // skipped.
            if (!hashMap.isEmpty()) {
                AnimationDrawable mAnimationDrawable = hashMap.get(position);
                if (mAnimationDrawable != null) {
                    mAnimationDrawable.stop();
                }
            }
            holder.main_video_item_gameDownload.setImageResource(R.mipmap.main_icon_video_download);
        }

        // An empty flash image skips Glide and sets the default banner directly. Otherwise Glide
        // loads the image with that same banner as its placeholder.
        if(MyUtil.isEmpty(data.get(position).getGameflashimg())){
            holder.main_video_item_video.thumbImageView.setImageResource(R.mipmap.common_icon_banner_default);
        }else{
            GlideUtils.setBigImage(holder.main_video_item_video.thumbImageView,
                    R.mipmap.common_icon_banner_default,
                    data.get(position).getGameflashimg());
        }
        // gameislike equal to 0 selects the plain like icon; any other value selects the filled
        // one.
        if(data.get(position).getGameislike() == 0){
            Drawable image = context.getResources().getDrawable(R.mipmap.main_icon_video_zan);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first. Without this, the top icon would have empty bounds.
            image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
            holder.main_video_item_zan.setCompoundDrawables(null,image,null,null);
        }else{
            Drawable image = context.getResources().getDrawable(R.mipmap.main_icon_video_zaned);
            image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
            holder.main_video_item_zan.setCompoundDrawables(null,image,null,null);
        }

        // String.valueOf turns the values into text. If a getter returns int, passing it straight
        // to setText would pick the resource-id overload.
        holder.main_video_item_zan.setText(String.valueOf(data.get(position).getUserlike()));
        holder.main_video_item_msg.setText(String.valueOf(data.get(position).getUsercomment()));
        holder.main_video_item_gameSize.setText(data.get(position).getGpackagesize());
        GlideUtils.setCornersRadiusImage(holder.main_video_item_gameIcon,
                data.get(position).getImage1(),
                10,
                R.mipmap.common_icon_corners_default);


        holder.main_video_item_gameName.setText(data.get(position).getName());
        holder.main_video_item_gameIntro.setText(data.get(position).getContent());
        // Joins theme and style with a dot, so "RPG" and "Q" give "RPG.Q". A null part prints as
        // "null".
        holder.main_video_item_gameType.setText(String.format("%s.%s",data.get(position).getGtheme(),data.get(position).getStype()));
        holder.main_video_item_gameWelfare.setText(data.get(position).getGlable());

        // position is the final parameter captured here, so each tap reports the position from
        // this holder's most recent bind.
        holder.main_video_item_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onZan(position);
            }
        });
        holder.main_video_item_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSendMsg(position);
            }
        });
        holder.main_video_item_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShare(position);
            }
        });
        holder.main_video_item_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toGameDetail(position);
            }
        });
    }

    @Override
    public int getItemCount(){
        return data.size();
    }


    /**
     * Views are looked up once in the constructor; only the like and comment views are public.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        JzvdStd main_video_item_video;
        public TextView main_video_item_zan;
        public TextView main_video_item_msg;

        TextView main_video_item_share;
        ImageView main_video_item_gameIcon;
        TextView main_video_item_gameName;
        TextView main_video_item_gameIntro;
        TextView main_video_item_gameType;
        TextView main_video_item_gameSize;
        ImageView main_video_item_gameDownload;
        TextView main_video_item_gameWelfare;
        LinearLayout main_video_item_game;
        public ViewHolder(View itemView) {
            super(itemView);
            main_video_item_video = itemView.findViewById(R.id.main_video_item_video);
            main_video_item_zan = itemView.findViewById(R.id.main_video_item_zan);
            main_video_item_msg = itemView.findViewById(R.id.main_video_item_msg);
            main_video_item_share = itemView.findViewById(R.id.main_video_item_share);
            main_video_item_gameIcon = itemView.findViewById(R.id.main_video_item_gameIcon);
            main_video_item_gameName = itemView.findViewById(R.id.main_video_item_gameName);
            main_video_item_gameIntro = itemView.findViewById(R.id.main_video_item_gameIntro);
            main_video_item_gameType = itemView.findViewById(R.id.main_video_item_gameType);
            main_video_item_gameSize = itemView.findViewById(R.id.main_video_item_gameSize);
            main_video_item_gameDownload = itemView.findViewById(R.id.main_video_item_gameDownload);
            main_video_item_gameWelfare = itemView.findViewById(R.id.main_video_item_gameWelfare);
            main_video_item_game = itemView.findViewById(R.id.main_video_item_game);

        }
    }



    /**
     * Logs each selected position at error level under the tag "tag". The player is then found by
     * id inside the selected page's view. If there is no such player, nothing is loaded; otherwise
     * that position's getGameflash() goes to setUp with an empty second argument.
     */
    @Override
    public void onPageSelected(int itemPosition, View itemView) {
        Log.e("tag", "itemPosition===" + itemPosition);
        JzvdStd videoPlayer = itemView.findViewById(R.id.main_video_item_video);
        if (videoPlayer != null) {
            videoPlayer.setUp(data.get(itemPosition).getGameflash(),"");
        }
    }
}
