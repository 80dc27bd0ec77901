/*
 * Feeds a list of cityListMobile search results to a list view, one text row each, reusing
 * recycled rows through a ViewHolder.
 */
package com.galririx.myapp.activity.homeFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.mobile.cityListMobile;

import java.util.List;

/**
 * Places found by a search, one name a row.
 */
public class CityListAdapter extends BaseAdapter {
    Context context;
    List<cityListMobile> list;

    public CityListAdapter(Context context, List<cityListMobile> list) {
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
        // A new row is inflated only when none is offered for reuse, and its single text view is
        // kept in the tag.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_citylist,parent,false);
            holder.tv_place=(TextView)convertView.findViewById(R.id.tv_place);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // Only getSheng is shown. No other field of the item appears in the row.
        holder.tv_place.setText(list.get(position).getSheng());
        return convertView;
    }

    private class ViewHolder {
        TextView tv_place;
    }
}
