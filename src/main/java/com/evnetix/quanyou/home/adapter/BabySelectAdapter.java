/*
 * Backs a single-choice list of games, each row a CheckBox labelled with the game name. One index,
 * select, holds the chosen row, with -1 meaning nothing is chosen. change moves or clears that
 * index, bindViewHolder ticks only the matching row, and getIndex turns the index back into that
 * row's game id.
 */
package com.evnetix.quanyou.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.bean.BabySelectBean;

import java.util.ArrayList;
import java.util.List;

public class BabySelectAdapter extends BaseAdapter<BabySelectAdapter.BabySelectViewHolder> {
    private Context context;
    private List<BabySelectBean> data;
    /**
     * Row index of the chosen game, or -1 when none is chosen. It indexes data directly, so rows
     * may only ever be appended.
     */
    private int select =-1;
    public BabySelectAdapter(Context context, List<BabySelectBean> date) {
        this.context = context;
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        if (date != null) {
            this.data.addAll(date);
        }
    }
    /**
     * Appends after the current rows, so the selected index still points at the same game. A null
     * list is ignored.
     */
    public void add(List<BabySelectBean> date){
        if(date!=null){
            int start=data.size();
            this.data.addAll(date);
            notifyItemRangeInserted(start, date.size());
        }
    }
    /**
     * Returns the chosen row's game id as a string, or null when select is -1.
     */
    public String getIndex(){
        String gameId=null;
        if(select>=0) {
            gameId=data.get(select).getGameId() + "";
        }
        return gameId;
    }
    /**
     * Toggles the selection. With select at 2, change(2) clears it to -1 and change(4) moves it to
     * 4. The whole list is refreshed so the previously ticked row is redrawn unticked.
     */
    public void change(int postion){
        if(select!=postion){
            this.select=postion;
        }else{
            this.select=-1;
        }
        notifyDataSetChanged();
    }

    @Override
    public BabySelectAdapter.BabySelectViewHolder CreateChildViewHolder(ViewGroup parent, int viewType) {
        return new BabySelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_babyselect,parent,false));
    }

    @Override
    public void bindViewHolder(BabySelectAdapter.BabySelectViewHolder holder, int position) {
        BabySelectBean bean = data.get(position);
        if (bean != null) {
            holder.checkBox.setText(bean.getGameName());
            // Both branches are needed because holders are reused, and a recycled CheckBox may
            // still be ticked.
            if(select==position){
                holder.checkBox.setChecked(true);
            }else{
                holder.checkBox.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class BabySelectViewHolder extends BaseViewHolder {
        private CheckBox checkBox;

        public BabySelectViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_baby_select);
        }
    }
}
