/*
 * Binds a list of RankingListBean rows into ranking_fragment_list_item views, showing a
 * position-based rank, a masked user name, total wealth and an avatar. The constructor stores the
 * given list reference rather than a copy, so the owner changes that list in place and then
 * notifies the adapter.
 */
package com.ralrevel.module_ranking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_ranking.R;
import com.ralrevel.module_ranking.bean.RankingListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.ViewHolder> {

    //创建一个集合，装配数据
    private List<RankingListBean> data;
    //上下文
    private Context context;

    /**
     * Keeps the given list reference, so getItemCount and binding read whatever that list holds at
     * the time.
     */
    public RankListAdapter(Context context, List<RankingListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ranking_fragment_list_item, viewGroup, false));

    }

    //在此处进行赋值，item的数据安排
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        StringBuffer sb = new StringBuffer();
        // The rank shown is the adapter position plus one, so the first row reads 1; it is not
        // read from the bean.
        viewHolder.rank_id.setText(""+ (i + 1));
        String text = data.get(i).getUname();
        // 用户名脱敏：长名隐藏后四位，短名全部隐藏
        if (text.length() >= 5) {
            // Example: "player01" (8 chars) keeps "play" and gets "****" appended, giving
            // "play****"; "abcd" (4 chars) takes the else branch and becomes "****".
            sb.append(text.substring(0, text.length() - 4));
            sb.append("****");
        } else {
            for (int j = 0; j < text.length(); j++) {
                sb.append("*");
            }

        }
        viewHolder.rank_name.setText(sb.toString());
        viewHolder.rank_caifu.setText(""+data.get(i).getTotalWealth());
        // The default mipmap is passed along with the avatar URL.
        GlideUtils.setImageView(viewHolder.rank_item_img,R.mipmap.common_icon_corners_default,data.get(i).getUface());
    }

    @Override
    public int getItemCount() {
        //此处返回 集合的数量
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView rank_item_img;
        TextView rank_name, rank_caifu, rank_id;

        //赋值
        public ViewHolder(View itemView) {
            super(itemView);
            rank_id = itemView.findViewById(R.id.rank_id);
            rank_name = itemView.findViewById(R.id.rank_name);
            rank_caifu = itemView.findViewById(R.id.rank_caifu);
            rank_item_img = itemView.findViewById(R.id.rank_item_img);

        }
    }

}
