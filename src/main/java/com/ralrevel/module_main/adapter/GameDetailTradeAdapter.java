/*
 * Binds trade listings into RecyclerView rows. Each row shows an icon, plus the title, sname,
 * gname, pay, price and gtype fields of GameDetailTradeBean.DatasBean. Three of these values are
 * wrapped in fixed Chinese labels or a yuan sign by String.format, and the rest are set as they
 * come. A tap anywhere on a row sends its bind-time position to the ItemClickCallback given at
 * construction; the adapter does nothing else with clicks. The list is held by reference, so item
 * count and binding always follow the caller's list.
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
import com.ralrevel.module_main.bean.GameDetailTradeBean;
import com.ralrevel.module_main.callback.ItemClickCallback;

import java.util.List;

public class GameDetailTradeAdapter extends RecyclerView.Adapter<GameDetailTradeAdapter.ViewHolder> {
    private Context context;
    private List<GameDetailTradeBean.DatasBean> data;
    private ItemClickCallback callback;

    public GameDetailTradeAdapter(Context context, List<GameDetailTradeBean.DatasBean> data, ItemClickCallback callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public GameDetailTradeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GameDetailTradeAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_fragment_game_detail_trade_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(GameDetailTradeAdapter.ViewHolder holder, int position) {
        // Loads the icon URL with a corner radius of 10 and the default corners resource.
        GlideUtils.setCornersRadiusImage(holder.main_game_detail_trade_item_gameIcon, data.get(position).getGimg(), 10, R.mipmap.common_icon_corners_default);
        holder.main_game_detail_trade_item_title.setText(data.get(position).getTitle());
        // The sname value goes into the view named gameService.
        holder.main_game_detail_trade_item_gameService.setText(data.get(position).getSname());
        // %s prints the value as it comes: a gname of "X" shows as "游戏名称：X", and a null one prints
        // the text "null".
        holder.main_game_detail_trade_item_gameName.setText(String.format("游戏名称：%s", data.get(position).getGname()));
        // The pay value is labelled as the total recharge and is not reformatted.
        holder.main_game_detail_trade_item_gameRecharge.setText(String.format("总充值：%s", data.get(position).getPay()));
        // The price is prefixed as it comes: "12.5" shows as "¥12.5", with no parsing or rounding.
        holder.main_game_detail_trade_item_price.setText(String.format("¥%s", data.get(position).getPrice()));
        holder.main_game_detail_trade_item_gameType.setText(data.get(position).getGtype());

        // The whole row is the click target. The listener is replaced on every bind so a reused
        // row reports its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. The
     * package-private fields are read directly by onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView main_game_detail_trade_item_gameIcon;
        TextView main_game_detail_trade_item_title,
                main_game_detail_trade_item_gameService,
                main_game_detail_trade_item_gameName,
                main_game_detail_trade_item_gameRecharge,
                main_game_detail_trade_item_price,
                main_game_detail_trade_item_gameType;

        public ViewHolder(View itemView) {
            super(itemView);
            main_game_detail_trade_item_gameIcon = itemView.findViewById(R.id.main_game_detail_trade_item_gameIcon);
            main_game_detail_trade_item_title = itemView.findViewById(R.id.main_game_detail_trade_item_title);
            main_game_detail_trade_item_gameService = itemView.findViewById(R.id.main_game_detail_trade_item_gameService);
            main_game_detail_trade_item_gameName = itemView.findViewById(R.id.main_game_detail_trade_item_gameName);
            main_game_detail_trade_item_gameRecharge = itemView.findViewById(R.id.main_game_detail_trade_item_gameRecharge);
            main_game_detail_trade_item_price = itemView.findViewById(R.id.main_game_detail_trade_item_price);
            main_game_detail_trade_item_gameType = itemView.findViewById(R.id.main_game_detail_trade_item_gameType);
        }
    }
}
