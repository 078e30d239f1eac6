/*
 * Shows notices in RecyclerView rows with a plain-text title and content rendered through a
 * RichText view. The NoticeBean fields xy_title and xy_content are read directly. A tap on the row
 * container passes the whole bean to the onItemClick set through setClick. Until a listener is
 * set, taps are ignored.
 */
package com.ralrevel.module_main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.moon.RichText;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.NoticeBean;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

    private List<NoticeBean> noticeList;

    private onItemClick click;

    public NoticeAdapter(List<NoticeBean> noticeList) {
        this.noticeList = noticeList;
    }


    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's own context, so the constructor needs only the list.
        return new NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_activity_notice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        // The content string goes to the RichText view's text method rather than a plain setText.
        holder.noticeContent.text(noticeList.get(position).xy_content);
        holder.noticeTitle.setText(noticeList.get(position).xy_title);
        // The listener is checked at click time, so setClick can come after the rows are bound.
        holder.noticeItem.setOnClickListener(view -> {
            if (click != null) {
                click.OnItemClickListener(noticeList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return noticeList.size();
    }

    /**
     * Holds the container used as the click target plus the two text views.
     */
    class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView noticeTitle;
        public RichText noticeContent;
        public ConstraintLayout noticeItem;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            noticeItem = itemView.findViewById(R.id.noticeItem);
            noticeTitle = itemView.findViewById(R.id.noticeTitle);
            noticeContent = itemView.findViewById(R.id.noticeContent);

        }


    }

    public void setClick(onItemClick click) {
        this.click = click;
    }

    public interface onItemClick {
        void OnItemClickListener(NoticeBean bean);
    }

}
