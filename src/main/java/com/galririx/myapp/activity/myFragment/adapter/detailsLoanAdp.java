/*
 * Binds a list of detailsLoanMobile records to rows of the activity_myloan layout, one record per
 * row. The list view calls getCount, then getView for each visible position. getView inflates a
 * row only when no recycled view is passed in, caches its TextViews in a ViewHolder stored as the
 * view's tag, and then fills the three value fields from list.get(position).
 */
package com.galririx.myapp.activity.myFragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.myFragment.mobile.detailsLoanMobile;

import java.util.List;

public class detailsLoanAdp extends BaseAdapter {
    Context context;
    /**
     * The caller's list is kept by reference, and getCount and getView read it on every call, so
     * the list view must be notified before the list changes size.
     */
    List<detailsLoanMobile> list;

    public detailsLoanAdp(Context context, List<detailsLoanMobile> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            holder=new ViewHolder();
            convertView=View.inflate(context, R.layout.activity_myloan,null);
            holder.shijian1=(TextView)convertView.findViewById(R.id.shenqing1);
            // The three label views get fixed text only when the row is inflated, because that
            // text is the same for every row and a recycled row still carries it.
            holder.shijian1.setText("借款时间");
            holder.shijian2=(TextView)convertView.findViewById(R.id.jie_name);
            holder.jine1=(TextView)convertView.findViewById(R.id.jiekuan1);
            holder.jine1.setText("金额(元)");
            holder.jine2=(TextView)convertView.findViewById(R.id.jie_jiekuan);
            holder.zhuangtai1=(TextView)convertView.findViewById(R.id.qixian1);
            holder.zhuangtai1.setText("状态");
            holder.zhuangtai2=(TextView)convertView.findViewById(R.id.jie_qixian);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.shijian2.setText(list.get(position).getTjsj());
        // Concatenating with an empty string turns the amount into a String before it reaches
        // setText.
        holder.jine2.setText(""+list.get(position).getJkje());
        // Comparing from the literal side means a null status takes the else branch instead of
        // throwing. Both branches set a colour, so a recycled row never keeps the previous row's
        // colour.
        if("YJQ".equals(list.get(position).getStatus())){
            holder.zhuangtai2.setText(list.get(position).getStatus());
            holder.zhuangtai2.setTextColor(context.getResources().getColor(R.color.tcolor));
        }else{
            holder.zhuangtai2.setText(list.get(position).getStatus());
            holder.zhuangtai2.setTextColor(context.getResources().getColor(R.color.green));
        }
        return convertView;
    }

    private class ViewHolder {
        TextView shijian1;
        TextView shijian2;
        TextView jine1;
        TextView jine2;
        TextView zhuangtai1;
        TextView zhuangtai2;
    }
}
