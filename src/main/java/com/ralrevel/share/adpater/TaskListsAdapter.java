/*
 * Lists share tasks in share_task_recycle_item, each with an image, a title and a prize. Tapping
 * the row or its detail button passes the item's xy_task_id to the OnItemClickListener given to
 * the constructor. Images load through Glide with a cross-fade, and a fixed task icon stands in
 * while loading, on error, or when the URL is null. The list and the listener are kept by
 * reference, and both must be non-null.
 */
package com.ralrevel.share.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralrevel.share.R;
import com.ralrevel.share.bean.ShareTaskBean;

import java.util.List;

public class TaskListsAdapter extends RecyclerView.Adapter<TaskListsAdapter.ViewHolder> {

    private Context context;
    private List<ShareTaskBean> data;
    private OnItemClickListener listener;

    public TaskListsAdapter(Context context, List<ShareTaskBean> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.share_task_recycle_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The row and its detail button call the listener in the same way, so either tap opens the
        // same task.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItem(data.get(position).getData().getXy_task_id());
            }
        });
        // The button is found inside itemView on each bind rather than cached in the holder.
        holder.itemView.findViewById(R.id.btn_item_task_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItem(data.get(position).getData().getXy_task_id());
            }
        });

        // A new RequestOptions is built on every bind, using one drawable for all three cases.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_share_task)//占位图
                .error(R.drawable.icon_share_task)//错误图
                .fallback(R.drawable.icon_share_task);//空url、null时显示的图片

        // into() on the recycled ImageView replaces any earlier Glide request for that view, so an
        // old image does not arrive late in a reused row.
        Glide.with(context).load(data.get(position).getData().getXy_img())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options).into(holder.mIvTask);

        holder.mTvTitle.setText(data.get(position).getData().getXy_task_title());
        // The prize is set as text unchanged.
        holder.mTvPrize.setText(data.get(position).getData().getXy_prize());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvPrize;
        ImageView mIvTask;

        public ViewHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_item_task_title);
            mTvPrize = view.findViewById(R.id.tv_item_prize);
            mIvTask = view.findViewById(R.id.iv_item_task);
        }
    }

    /**
     * Callers get only the task id, not the bean or its position.
     */
    public interface OnItemClickListener {
        void onItem(int id);
    }

}
