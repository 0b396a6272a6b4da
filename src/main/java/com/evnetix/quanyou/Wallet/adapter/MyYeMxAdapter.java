/*
 * Lists wallet balance records as rows, one per WalletBalanceBean, each showing an avatar,
 * nickname, amount in yuan, a line on where the money went and a formatted update time. The
 * backing list is replaced by change or extended by add, and both notify the adapter so the list
 * redraws. CreateChildViewHolder inflates ye_mx_item and MyViewHolder caches its views, which
 * bindViewHolder then fills by position.
 */
package com.evnetix.quanyou.Wallet.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.Wallet.bean.WalletBalanceBean;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MyYeMxAdapter extends BaseAdapter<MyYeMxAdapter.MyViewHolder>  {
    private final LayoutInflater inflater;
    private final Context getcontext;
    /**
     * Held by reference: when the constructor is given a non-null list, change and add modify that
     * same caller-owned list.
     */
    private List<WalletBalanceBean> list;
    public void change(List<WalletBalanceBean> new_datas)
    {
        list.clear();
        list.addAll(new_datas);
        notifyDataSetChanged();
    }

    public WalletBalanceBean  getItem(int pos)
    {
        // Returns null rather than throwing for a position past the end.
        return pos<list.size()?list.get(pos):null;
    }

    public void add(List<WalletBalanceBean> new_datas)
    {
        if (new_datas==null||new_datas.size()==0)
            return;
        // The old size is the first new index: with 5 rows and 3 new ones, rows 5 to 7 are
        // reported as inserted.
        int pos=list.size();
        list.addAll(new_datas);
        notifyItemRangeInserted(pos, new_datas.size());
    }
    public MyYeMxAdapter(Context context,List<WalletBalanceBean> listdata)
    {
        super();
        this.getcontext=context;
        this.inflater= LayoutInflater.from(context);
        // A null list becomes an empty one so every later size, clear and addAll call has a list
        // to work on.
        if (listdata==null)
        {
            this.list=new ArrayList<>();
        }else {
            this.list=listdata;
        }

    }



    @Override
    public MyViewHolder CreateChildViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.ye_mx_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void bindViewHolder(MyYeMxAdapter.MyViewHolder holder, int position) {
        WalletBalanceBean listBean = list.get(position);
             holder.iv_tv_item.setImageURI(Uri.parse(AliOssClient.getClient().createPicUrlNo(ApiConfig.createHeadKey(String.valueOf(listBean.getUserId())))));
               holder.tv_name.setText(listBean.getNickName());
               holder.tv_money.setText(String.valueOf(listBean.getPrice()) + "元");
               // Type 0 is a credit to the balance; type 1 is a withdrawal to Alipay whose status
               // string "0" means in progress and "1" means done. Other type or status values
               // leave tv_path untouched.
               int type = listBean.getType();
               if (type == 0) {
                   holder.tv_path.setText("已到账至余额");
               } else if (type == 1) {
                   String status = listBean.getStatus();
                   if (status.equals("0")) {
                       holder.tv_path.setText("正在提现至支付宝");
                   } else if (status.equals("1")) {
                       holder.tv_path.setText("已提现至支付宝");
                   }
               }
               holder.tv_time.setText(TimeUtil.timeFormat5(String.valueOf(listBean.getUpdated())));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends BaseAdapter.BaseViewHolder {
        private final SimpleDraweeView iv_tv_item;
        private final TextView tv_gameName;
        private final TextView tv_time;
        private final TextView tv_money;
        private final TextView tv_name;
        private final TextView tv_path;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_tv_item = (SimpleDraweeView) itemView.findViewById(R.id.iv_tx_item);
            tv_gameName = (TextView) itemView.findViewById(R.id.tv_gameName);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time) ;
            tv_money=(TextView)itemView.findViewById(R.id.tv_money);
            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
            tv_path=(TextView)itemView.findViewById(R.id.tv_path);

        }
    }
}
