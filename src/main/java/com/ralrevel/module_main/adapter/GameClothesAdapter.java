/*
 * Fills each main_fragment_open_clothes_item row from a ClothesBean: the icon with radius 10 and
 * the default placeholder, then gname, name and opentime as text. The click callback is optional
 * and is set after construction through setClothesCallBack; until it is set, taps on the
 * noticeItem layout do nothing.
 */
package com.ralrevel.module_main.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.ClothesBean;

import java.util.List;

/**
 * 功 能：开服适配器
 */
public class GameClothesAdapter extends BaseQuickAdapter<ClothesBean, BaseViewHolder> {
    public GameClothesAdapter(List<ClothesBean> data) {
        super(R.layout.main_fragment_open_clothes_item, data);
    }

    private ClothesCallBack clothesCallBack;

    @Override
    protected void convert(BaseViewHolder helper, ClothesBean item) {
        GlideUtils.setCornersRadiusImage(
                (ImageView) helper.getView(R.id.mGameImage),
                item.icon,
                10,
                R.mipmap.common_icon_corners_default
        );
        helper.setText(R.id.mGameName,item.gname);
        helper.setText(R.id.gameClothesName,item.name);
        helper.setText(R.id.gameClothesTime,item.opentime);

        ((ConstraintLayout)helper.getView(R.id.noticeItem)).setOnClickListener(v->{
            // The field is read at tap time, so a callback set after rows are bound still takes
            // effect; it receives the bean itself rather than a position.
            if (clothesCallBack != null){
                clothesCallBack.onItemListener(item);
            }
        });
    }

    public void setClothesCallBack(ClothesCallBack clothesCallBack) {
        this.clothesCallBack = clothesCallBack;
    }

    public interface ClothesCallBack{
        void onItemListener(ClothesBean item);
    }

}
