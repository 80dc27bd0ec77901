/*
 * Feeds a list of cardDisplayMobile.cardItem to a list view, one row per card showing bank name
 * and card number, reusing recycled rows through a ViewHolder.
 */
package com.galririx.myapp.activity.homeFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.mobile.cardDisplayMobile;

import java.util.List;

/**
 * The cards a loan can be paid to, one a row: bank name and card number.
 */
public class LoanFragAdp extends BaseAdapter {
    Context context;
    List<cardDisplayMobile.cardItem> list;

    public LoanFragAdp(Context context, List<cardDisplayMobile.cardItem> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // The count follows the list passed in, so an empty list shows no rows.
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
        // Both text views are looked up only when a row is first inflated; a recycled row takes
        // them from its tag.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_loancard,parent,false);
            holder.tv_card_bank=(TextView)convertView.findViewById(R.id.tv_card_bank);
            holder.tv_card_number=(TextView)convertView.findViewById(R.id.tv_card_number);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // Both texts are set on every call, so a recycled row always shows its current card.
        holder.tv_card_bank.setText(list.get(position).getBankName());
        holder.tv_card_number.setText(list.get(position).getBankNumber());
        return convertView;
    }

    private class ViewHolder {
        TextView tv_card_bank;
        TextView tv_card_number;
    }
}
