/*
 * Shows a String array as choice cells in a grid, reusing recycled cells through a ViewHolder.
 */
package com.galririx.myapp.activity.homeFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galririx.myapp.R;

/**
 * Grid of choice cells, one for each text. Callers index their own array by the tapped position.
 */
public class InformationAdp extends BaseAdapter {
    Context context;
    String[] text;

    public InformationAdp(Context context, String[] text) {
        this.context=context;
        this.text=text;
    }

    @Override
    public int getCount() {
        // The count is the array length, and getItem returns the text itself, so position i always
        // matches text[i].
        return text.length;
    }

    @Override
    public Object getItem(int position) {
        return text[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The single text view is looked up once per new cell and then reached through the tag.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_information,parent,false);
            holder.tv_choice=(TextView)convertView.findViewById(R.id.tv_choice);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.tv_choice.setText(text[position]);
        return convertView;
    }

    private class ViewHolder {
        TextView tv_choice;
    }
}
