/*
 * Shows any list of objects as single-text cells, reusing recycled cells through a ViewHolder.
 */
package com.galririx.myapp.activity.homeFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galririx.myapp.R;

import java.util.List;

/**
 * Hot places as text cells. Each cell shows its item's toString, the same text PlaceAccount
 * searches by when the cell is tapped.
 */
public class CityAdapter extends BaseAdapter {
    Context context;
    /**
     * The list is raw, so it can hold any element type. Only toString is ever called on an
     * element.
     */
    List list;

    public CityAdapter(Context context, List list) {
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
        // The text view is looked up once per inflated cell and then reached through the tag.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_city,parent,false);
            holder.tv_city=(TextView)convertView.findViewById(R.id.tv_city);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // A String element shows as itself. Any other object shows whatever its toString returns.
        holder.tv_city.setText(list.get(position).toString());
        return convertView;
    }

    private class ViewHolder {
        TextView tv_city;
    }
}
