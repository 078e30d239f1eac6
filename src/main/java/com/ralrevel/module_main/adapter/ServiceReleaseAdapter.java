/*
 * Turns a list of ServiceReleaseBean items into RecyclerView rows built from
 * main_service_release_item, each showing a rounded icon, a name and optional theme and style
 * tags. onCreateViewHolder inflates a row and ViewHolder looks up its views once. onBindViewHolder
 * then fills those views from the item at the given position and sends a row tap to
 * ItemClickCallback. The adapter keeps the caller's list itself, so getItemCount and every bind
 * read its current contents.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.ServiceReleaseBean;
import com.ralrevel.module_main.callback.ItemClickCallback;

import java.util.List;

public class ServiceReleaseAdapter extends RecyclerView.Adapter<ServiceReleaseAdapter.ViewHolder> {
    private Context context;
    private List<ServiceReleaseBean> data;
    private ItemClickCallback listener;

    /**
     * Stores the list, not a copy, so the caller must notify the adapter after changing it. The
     * listener must be non-null, because a row tap calls it directly.
     */
    public ServiceReleaseAdapter(Context context, List<ServiceReleaseBean> data, ItemClickCallback listener){
        this.context = context;
        this.data = data;
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView but leaves attaching it to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_service_release_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Loads the icon with corner radius 10 and shows common_icon_corners_default as the
        // placeholder.
        GlideUtils.setCornersRadiusImage(holder.main_fragment_service_release_item_header,
                data.get(position).getIcon(),
                10,
                R.mipmap.common_icon_corners_default);
        holder.main_fragment_service_release_item_name.setText(data.get(position).getGname());
        // The intro view is hidden on every bind, so this list never shows intro text.
        holder.main_fragment_service_release_item_intro.setVisibility(View.GONE);
        // Theme and style tags show only when MyUtil.isEmpty reports a value. The text is set in
        // both cases, so a recycled row never keeps an earlier item's tag.
        holder.main_fragment_service_release_item_gameType.setVisibility(MyUtil.isEmpty(data.get(position).getTheme())?View.GONE:View.VISIBLE);
        holder.main_fragment_service_release_item_gameStyle.setVisibility(MyUtil.isEmpty(data.get(position).getStyle())?View.GONE:View.VISIBLE);
        holder.main_fragment_service_release_item_gameType.setText(data.get(position).getTheme());
        holder.main_fragment_service_release_item_gameStyle.setText(data.get(position).getStyle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView main_fragment_service_release_item_header;
        TextView main_fragment_service_release_item_name;
        TextView main_fragment_service_release_item_intro;
        TextView main_fragment_service_release_item_gameType;
        TextView main_fragment_service_release_item_gameStyle;
        public ViewHolder(View itemView) {
            super(itemView);
            main_fragment_service_release_item_header = itemView.findViewById(R.id.main_fragment_service_release_item_header);
            main_fragment_service_release_item_name = itemView.findViewById(R.id.main_fragment_service_release_item_name);
            main_fragment_service_release_item_intro = itemView.findViewById(R.id.main_fragment_service_release_item_intro);
            main_fragment_service_release_item_gameType = itemView.findViewById(R.id.main_fragment_service_release_item_gameType);
            main_fragment_service_release_item_gameStyle = itemView.findViewById(R.id.main_fragment_service_release_item_gameStyle);
        }
    }
}
