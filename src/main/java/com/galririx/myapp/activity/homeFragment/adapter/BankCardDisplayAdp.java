/*
 * Feeds the user's cardDisplayMobile.cardItem list to a list view, one row per card, and reuses
 * recycled rows through a ViewHolder kept in the row's tag.
 */
package com.galririx.myapp.activity.homeFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.mobile.cardDisplayMobile;
import com.galririx.myapp.bankTy.TypeMap;
import com.galririx.myapp.bankTy.bankType;

import java.util.List;

/**
 * The user's bank cards: bank icon, bank name and card number. A bank code with no icon in
 * bankType leaves the icon empty.
 */
public class BankCardDisplayAdp extends BaseAdapter {
    Context context;
    List<cardDisplayMobile.cardItem> list;

    public BankCardDisplayAdp(Context context, List<cardDisplayMobile.cardItem> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a row is first inflated; a recycled row takes them from
        // its tag.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_bankcard,parent,false);
            holder.iv_bank=(ImageView)convertView.findViewById(R.id.iv_bank);
            holder.tv_bank_name=(TextView)convertView.findViewById(R.id.tv_bank_name);
            holder.tv_bank_number=(TextView)convertView.findViewById(R.id.tv_bank_number);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // bankType.getType maps the card's bank code to a TypeMap, and that TypeMap's small
        // picture becomes the row icon.
        TypeMap type=bankType.getType(list.get(position).getBankType());
        if(type!=null){
            holder.iv_bank.setImageResource(type.getSmallPicture());
        }else{
            // Clearing the icon on a miss matters because rows are recycled; otherwise an unknown
            // bank would show the icon of the card the row last held.
            holder.iv_bank.setImageDrawable(null);
        }
        // Name and number are shown exactly as the item gives them, with no grouping or masking.
        holder.tv_bank_name.setText(list.get(position).getBankName());
        holder.tv_bank_number.setText(list.get(position).getBankNumber());
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_bank;
        TextView tv_bank_name;
        TextView tv_bank_number;
    }
}
