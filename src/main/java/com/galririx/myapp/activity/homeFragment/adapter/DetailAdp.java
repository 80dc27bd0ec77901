/*
 * Feeds a loan's detailMobile periods to a list view, one row each with four text views. It reuses
 * recycled rows through a ViewHolder and colours the state text by status code.
 */
package com.galririx.myapp.activity.homeFragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.mobile.detailMobile;

import java.util.List;

/**
 * One repayment period a row (DetailsFrag): period, date, amount and state.
 */
public class DetailAdp extends BaseAdapter {
    Context context;
    List<detailMobile> list;

    public DetailAdp(Context context, List<detailMobile> list) {
        this.context = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // View.inflate with no parent leaves the root layout parameters of item_detail
            // unapplied, unlike the adapters here that inflate against parent.
            convertView = View.inflate(context, R.layout.item_detail, null);
            holder.dqqs = (TextView) convertView.findViewById(R.id.tv_dqqs);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.status = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        detailMobile mobile = list.get(position);
        // For example, period 3 reads "第3期", and the amount is shown with "¥ " in front of
        // whatever getReplayAmount returns.
        holder.dqqs.setText("第" + mobile.getDqqs() + "期");
        holder.time.setText(mobile.getReplayTime());
        holder.amount.setText("¥ " + mobile.getReplayAmount());
        // TG repaid, DSH proof under review, BTG proof rejected; anything else is still to pay.
        if ("TG".equals(mobile.getStatus())) {
            // Each branch sets both text and colour, so a recycled row never keeps the colour of
            // the period it showed before.
            holder.status.setText("已还款");
            holder.status.setTextColor(context.getResources().getColor(R.color.green));
        } else if ("DSH".equals(mobile.getStatus())) {
            holder.status.setText("审核中");
            holder.status.setTextColor(context.getResources().getColor(R.color.bule));
        } else if ("BTG".equals(mobile.getStatus())) {
            holder.status.setText("未通过");
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            // This branch also catches a null status, because the constant-first equals tests
            // above return false for null.
            holder.status.setText("未还款");
            holder.status.setTextColor(context.getResources().getColor(R.color.tcolor));
        }
        return convertView;
    }

    private class ViewHolder {
        TextView dqqs;
        TextView time;
        TextView amount;
        TextView status;
    }
}
