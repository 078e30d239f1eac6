/*
 * Binds game entries into RecyclerView rows showing a cover image, a name, a labelled intro, and
 * theme and style labels. Taps on a row are forwarded as positions to the ItemClickCallback passed
 * to the constructor. The callback receives only the index into the list the caller supplied,
 * which this adapter holds by reference. Rows carry no state of their own, and every bind
 * overwrites all five views.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.callback.ItemClickCallback;

import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.ViewHolder> {
    private Context context;
    private List<GameListBean> data;
    private ItemClickCallback listener;

    public GameListAdapter(Context context, List<GameListBean> data, ItemClickCallback listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public GameListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GameListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_fragment_game_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(GameListAdapter.ViewHolder holder, int position) {
        // image1 is the picture used for the row, loaded with a corner radius of 10 and the
        // default corners resource.
        GlideUtils.setCornersRadiusImage(holder.main_fragment_game_list_item_header, data.get(position).getImage1(), 10, R.mipmap.common_icon_corners_default);
        holder.main_fragment_game_list_item_name.setText(data.get(position).getName());
        // A content value of "X" shows as "简介：X". A null content prints as "null".
        holder.main_fragment_game_list_item_intro.setText(String.format("简介：%s", data.get(position).getContent()));
        // gtheme fills the view named gameType, and stype fills gameStyle on the next line.
        holder.main_fragment_game_list_item_gameType.setText(data.get(position).getGtheme());
        holder.main_fragment_game_list_item_gameStyle.setText(data.get(position).getStype());

        // The listener is reset on every bind, so a recycled row sends the position it currently
        // holds.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Finds the image and four text views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView main_fragment_game_list_item_header;
        TextView main_fragment_game_list_item_name, main_fragment_game_list_item_intro,
                main_fragment_game_list_item_gameType, main_fragment_game_list_item_gameStyle;

        public ViewHolder(View itemView) {
            super(itemView);
            main_fragment_game_list_item_header = itemView.findViewById(R.id.main_fragment_game_list_item_header);
            main_fragment_game_list_item_name = itemView.findViewById(R.id.main_fragment_game_list_item_name);
            main_fragment_game_list_item_intro = itemView.findViewById(R.id.main_fragment_game_list_item_intro);
            main_fragment_game_list_item_gameType = itemView.findViewById(R.id.main_fragment_game_list_item_gameType);
            main_fragment_game_list_item_gameStyle = itemView.findViewById(R.id.main_fragment_game_list_item_gameStyle);
        }
    }
}
