/*
 * Shows a list of image URLs as rounded pictures through BaseQuickAdapter, which inflates the item
 * layout and calls convert for each bound row. Each URL goes to GlideUtils with a corner radius of
 * 10 and the default banner resource.
 */
package com.ralrevel.module_main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;

import java.util.List;

public class GameDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GameDetailImageAdapter(List<String> data) {
        super(R.layout.main_fragment_game_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        ImageView gameImage = (ImageView) holder.findView(R.id.main_fragment_game_detail_item_img);

        GlideUtils.setCornersRadiusImage(gameImage, url, 10, R.mipmap.common_icon_banner_default);
    }
}
