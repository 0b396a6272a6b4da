/*
 * RecyclerView adapter base that wires up item clicks. Subclasses create holders in
 * CreateChildViewHolder and fill them in bindViewHolder, while the final onCreateViewHolder and
 * onBindViewHolder give each BaseViewHolder the adapter's current OnItemClickListener and its
 * bound position. Holders forward taps on their item view to that listener with the stored
 * position, and the listener is dropped when a holder is recycled.
 */
package com.evnetix.quanyou;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseAdapter<T extends BaseAdapter.BaseViewHolder> extends RecyclerView.Adapter {

    private OnItemClickListener listener;

    public final void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CreateChildViewHolder(parent,viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Listener and position are refreshed on every bind, so a listener set after items are shown
      // takes effect as rows are rebound.
      if (holder instanceof BaseViewHolder){
          ((BaseViewHolder) holder).setListener(listener);
          ((BaseViewHolder) holder).setPosition(position);
      }
        // Unchecked cast: every holder must be of the subclass's type T, which holds while
        // CreateChildViewHolder is the only source of holders.
        bindViewHolder((T)holder,position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled holder ignores taps until it is bound again.
        if (holder instanceof BaseViewHolder){
            ((BaseViewHolder) holder).clearListener();
        }
    }

    /**
     * 实现类实现的数据绑定
     * @param holder
     * @param position
     */
    public abstract void bindViewHolder(T holder,int position);

    /**
     * 实现类创建的ViewHolder
     * @param parent
     * @param viewType
     * @return
     */
    public abstract T CreateChildViewHolder(ViewGroup parent,int viewType);


    public static class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private OnItemClickListener listener;
        private int position;
        public BaseViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public void clearListener(){
            listener =null;
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener!=null){
                listener.onItemClick(v,position);
            }
        }

    }

}
