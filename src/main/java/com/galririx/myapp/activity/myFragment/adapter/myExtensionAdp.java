/*
 * Fills rows of the extension layout from myextensionMobile.listItem entries, numbering each row
 * by position and showing its name, date and amount. Rows are inflated only when no recycled view
 * is given, and their views are cached in a ViewHolder kept as the view tag. A click on a positive
 * amount opens DetailsLoan with that entry's user id as the "id" extra. Two views, item_view1 and
 * item_view2, are swapped so that the last row shows item_view2 instead of item_view1.
 */
package com.galririx.myapp.activity.myFragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.myFragment.activity.DetailsLoan;
import com.galririx.myapp.activity.myFragment.mobile.myextensionMobile;

import java.util.List;

public class myExtensionAdp extends BaseAdapter {

    Context context;

    List<myextensionMobile.listItem> list;

    public myExtensionAdp(Context context,
                          List<myextensionMobile.listItem> list) {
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
            convertView=View.inflate(context,R.layout.extension,null);
            holder.item_pos=(TextView)convertView.findViewById(R.id.item_pos);
            holder.item_name=(TextView)convertView.findViewById(R.id.item_name);
            holder.item_date=(TextView)convertView.findViewById(R.id.item_date);
            holder.item_money=(TextView)convertView.findViewById(R.id.item_money);
            holder.item_x=(TextView)convertView.findViewById(R.id.item_x);
            holder.item_view1=convertView.findViewById(R.id.item_view1);
            holder.item_view2=convertView.findViewById(R.id.item_view2);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // Rows are numbered from 1: position 0 shows "1" and position 4 shows "5".
        holder.item_pos.setText(""+(position+1));
        holder.item_name.setText(list.get(position).getUserName());
        holder.item_date.setText(list.get(position).getZcTime());
        holder.item_money.setText(""+list.get(position).getZje());
        // A fresh listener is attached on every bind so that it reads the entry at this call's
        // position. A listener left from a recycled row would open the wrong user.
        holder.item_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context,DetailsLoan.class);
                // getUserId() is read at click time, not bind time, so it reflects the list as it
                // is when the amount is tapped.
                intent.putExtra("id",list.get(position).getUserId());
                context.startActivity(intent);
            }
        });
        // Only a positive getZje() turns the amount blue and leaves it clickable (setting the
        // listener above made it clickable). Zero or negative amounts get the layout's colour.
        if(list.get(position).getZje()>0){
            holder.item_money.setTextColor(context.getResources().getColor(R.color.bule));
            holder.item_money.setClickable(true);
        }else{
            holder.item_money.setTextColor(context.getResources().getColor(R.color.tcolor));
            holder.item_money.setClickable(false);
        }
        // Only the final row takes this branch: with 5 entries, position 4 hides item_view1 and
        // shows item_view2. Both views are set in each branch because a recycled row may come from
        // either case.
        if(position==list.size()-1){
            holder.item_view1.setVisibility(View.GONE);
            holder.item_view2.setVisibility(View.VISIBLE);
        }else{
            holder.item_view1.setVisibility(View.VISIBLE);
            holder.item_view2.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder{
        TextView item_pos;
        TextView item_name;
        TextView item_date;
        TextView item_money;
        TextView item_x;
        View item_view1;
        View item_view2;

    }
}
