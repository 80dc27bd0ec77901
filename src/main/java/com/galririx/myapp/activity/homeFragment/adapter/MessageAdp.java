/*
 * Feeds a list of messageMobile contacts to a list view, one row each. The contact type given at
 * construction decides whether the relation column appears.
 */
package com.galririx.myapp.activity.homeFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.mobile.messageMobile;

import java.util.List;

/**
 * Contacts of one type, one a row: name and phone. Only family members (type "JS") show their
 * relation; for "FDY" and "TX" the relation is the type's label, which the screen title already
 * names.
 */
public class MessageAdp extends BaseAdapter {
    Context context;
    List<messageMobile> list;
    String type;

    public MessageAdp(Context context, List<messageMobile> list, String type) {
        this.context=context;
        this.list=list;
        this.type=type;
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
        if(convertView==null){
            holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_message,parent,false);
            holder.tv_msg_name=(TextView)convertView.findViewById(R.id.tv_msg_name);
            holder.tv_msg_phone=(TextView)convertView.findViewById(R.id.tv_msg_phone);
            holder.tv_msg_relation=(TextView)convertView.findViewById(R.id.tv_msg_relation);
            // Visibility is set only when a row is first inflated. That holds because type is
            // fixed for the adapter's lifetime, so every row, new or recycled, shares it. A null
            // or non-JS type hides the column.
            holder.tv_msg_relation.setVisibility("JS".equals(type)?View.VISIBLE:View.GONE);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.tv_msg_name.setText(list.get(position).getName());
        holder.tv_msg_phone.setText(list.get(position).getPhone());
        // The relation text is set even when its view is hidden; it just isn't shown.
        holder.tv_msg_relation.setText(list.get(position).getRelation());
        return convertView;
    }

    private class ViewHolder {
        TextView tv_msg_name;
        TextView tv_msg_phone;
        TextView tv_msg_relation;
    }
}
