/*
 * Renders the list of category labels with BaseQuickAdapter. The selected entry gets
 * main_color_2b2b2b bold text and a main_color_F1304A marker; every other entry gets
 * main_color_333333 regular text and a main_color_ffffff marker. Selection lives only in each
 * ClassifyBean's isSelected flag, so whoever handles classifyClick must update those flags and
 * refresh the adapter to move the highlight.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.ClassifyBean;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    private ClassifyListener classifyListener;
    private Context context;
    public ClassifyAdapter(Context context, List<ClassifyBean> data, ClassifyListener classifyListener) {
        super(R.layout.main_fragment__classify_left_item, data);
        this.context = context;
        this.classifyListener = classifyListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        TextView classify = helper.getView(R.id.classify);
        classify.setText(item.classify);
        TextView classifySelected = helper.getView(R.id.classifySelected);
        // Both branches set colour, marker and bold because rows are reused; leaving one out would
        // carry the previous row's style over.
        if (item.isSelected){
            classify.setTextColor(context.getResources().getColor(R.color.main_color_2b2b2b));
            classifySelected.setBackgroundColor(context.getResources().getColor(R.color.main_color_F1304A));
            classify.getPaint().setFakeBoldText(true);
        }else {
            classify.setTextColor(context.getResources().getColor(R.color.main_color_333333));
            classifySelected.setBackgroundColor(context.getResources().getColor(R.color.main_color_ffffff));
            classify.getPaint().setFakeBoldText(false);
        }
        // getAdapterPosition() is read at tap time, so the position stays correct after items
        // shift; it can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        helper.getView(R.id.classLeftItem).setOnClickListener(v->{
            if (classifyListener != null){
                classifyListener.classifyClick(helper.getAdapterPosition());
            }
        });
    }

    public interface ClassifyListener{
        /**
         * 选择类型刷新对应的数据
         * @param pos 当前选择标签的位置
         */
        void classifyClick(int pos);
    }
}
