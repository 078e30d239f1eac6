/*
 * Binds in-progress downloads to rows with an icon, a name, and a progress bar that also serves as
 * the pause and resume button. A full bind sets the icon, the name and the progress. A bind with a
 * non-empty payload only updates the progress bar, which lets a progress refresh skip reloading
 * the image. Both paths work out the percentage the same way and pass taps to the flikerOnClick
 * listener by position.
 */
package com.ralrevel.module_download.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.lib_common.widget.FlikerProgressBar;
import com.ralrevel.module_download.R;

import java.util.List;

public class DownLoadingToAdapter extends RecyclerView.Adapter<DownLoadingToAdapter.ViewHolder> {

    /**
     * Stored as passed in, so every bind and item count reads the caller's list directly.
     */
    private List<DownloadEntity> loadFileInfos;
    private Activity context;

    public DownLoadingToAdapter(Activity context, List<DownloadEntity> loadFileInfos, flikerOnClick listener) {
        this.context = context;
        this.loadFileInfos = loadFileInfos;
        this.click = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.downloading_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView passes an empty payload list for a normal bind, so that case falls back to
        // the full two-argument bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Percentage of bytes done over the total. For example, 30 of 120 gives 30 * 100 / 120
            // = 25. A file size of zero gives 0 and avoids dividing by zero.
            long temp = loadFileInfos.get(position).getFileSize() == 0 ? 0 : loadFileInfos.get(position).getCurrentProgress() * 100 / loadFileInfos.get(position).getFileSize();
            // 说明文件已经下载完成了
            if (loadFileInfos.get(position).getIsDownloadComplete()) {
                // A completed download shows the finished look and skips both the pause state and
                // the progress update.
                holder.startUp.finishLoad();
            } else {
                // 状态为0或2时显示暂停
                switch (loadFileInfos.get(position).getState()) {
                    // Stopped and failed downloads show the paused look; every other state shows it
                    // as running.
                    case DownloadEntity.STATE_STOP:
                    case DownloadEntity.STATE_FAIL:
                        holder.startUp.setStop(true);
                        break;
                    default:
                        holder.startUp.setStop(false);
                        break;
                }
                holder.startUp.setProgress((int) temp);
            }
        }
        // The pos passed to the callback is the position at the time of this bind, and it indexes
        // into loadFileInfos.
        holder.startUp.setOnClickListener(view -> {
            click.onClick(position);
        });
    }

    /**
     * The full bind, used for new or invalidated rows. It reloads the icon and name, then applies
     * the same completion, pause and progress logic as the payload path.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //下载的apk logo
        GlideUtils.setCornersRadiusImage(holder.downloadApkImage, loadFileInfos.get(position).getApkImg(),
                10, R.mipmap.common_icon_corners_default);
        //下载的apk name
        holder.downloadApkName.setText(loadFileInfos.get(position).getFileName());
        //计算出, 每个文件下载进度
        long temp = loadFileInfos.get(position).getFileSize() == 0 ? 0 : loadFileInfos.get(position).getCurrentProgress() * 100 / loadFileInfos.get(position).getFileSize();
        // 说明文件已经下载完成了
        if (loadFileInfos.get(position).getIsDownloadComplete()) {
            holder.startUp.finishLoad();
        } else {
            // 状态为0或2时显示暂停
            switch (loadFileInfos.get(position).getState()) {
                case DownloadEntity.STATE_STOP:
                case DownloadEntity.STATE_FAIL:
                    holder.startUp.setStop(true);
                    break;
                default:
                    holder.startUp.setStop(false);
                    break;
            }
            holder.startUp.setProgress((int) temp);
        }
        holder.startUp.setOnClickListener(view -> {
            click.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return loadFileInfos.size();
    }

    @Override
    public long getItemId(int position) {
        // The position itself is returned as the item id.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView downloadApkName;
        ImageView downloadApkImage;
        FlikerProgressBar startUp;

        public ViewHolder(View view) {
            super(view);
            downloadApkName = view.findViewById(R.id.downloadApkName);
            downloadApkImage = view.findViewById(R.id.downloadApkImage);
            startUp = view.findViewById(R.id.startUp);
            // Each new holder starts at zero progress before its first bind.
            startUp.setProgress(0.0F);
        }
    }

    /**
     * Set only through the constructor. Taps call it with no null check, so a listener must be
     * supplied.
     */
    private flikerOnClick click;

    /**
     * Receives the index, in the list given to the constructor, of the row whose progress bar was
     * tapped.
     */
    public interface flikerOnClick {
        void onClick(int pos);
    }
}
