/*
 * Shows six fixed reward amounts as single-choice toggles. change moves or clears the selected
 * index and redraws the list. bindViewHolder gives the chosen item the focus background and white
 * text, and every other item the unfocused style. getIndex reads back the chosen amount text, or
 * null when nothing is chosen.
 */
package com.evnetix.quanyou.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.R;

public class RewordMoneySelectorAdapter extends BaseAdapter<RewordMoneySelectorAdapter.RewordMoneyViewHolder> {
    private Context context;
    private String[] money={"￥1","￥10","￥20","￥50","￥100","￥520"};
    /**
     * -1 means no amount is chosen; getIndex and bindViewHolder both read it that way.
     */
    private int select=-1;
    public RewordMoneySelectorAdapter(Context context) {
        this.context=context;
    }
    public String getIndex(){
        // The guard keeps -1 from being used as an array index.
        return select>=0?money[select]:null;
    }
    /**
     * Tapping the chosen item again clears the choice. With select=2, change(2) gives -1 and
     * change(4) gives 4. The whole list is redrawn so the old item loses its highlight.
     */
    public void change(int postion){
        if(select!=postion){
            select=postion;
        }else{
            select=-1;
        }
        notifyDataSetChanged();
    }
    @Override
    public RewordMoneyViewHolder CreateChildViewHolder(ViewGroup parent, int viewType) {
        return new RewordMoneyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_checkbox,parent,false));
    }

    @Override
    public void bindViewHolder(RewordMoneyViewHolder holder, int position) {
        // Both branches set the background and the text colour, so a reused holder never keeps the
        // highlight of another position.
        holder.checkBox.setText(money[position]);
        if (select==position){
            holder.checkBox.setBackgroundResource(R.drawable.shape_rewad_focus);
            holder.checkBox.setTextColor(Color.parseColor("#ffffff"));
        }else{
            holder.checkBox.setBackgroundResource(R.drawable.shape_reward_un_focus);
            holder.checkBox.setTextColor(Color.parseColor("#CC000000"));
        }
    }

    @Override
    public int getItemCount() {
        return money.length;
    }
    public class RewordMoneyViewHolder extends BaseViewHolder{
        private TextView checkBox;
        public RewordMoneyViewHolder(View itemView) {
            super(itemView);
            checkBox= (TextView) itemView.findViewById(R.id.cb_baby_select);
        }
    }
}
