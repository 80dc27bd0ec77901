/*
 * Builds home grid cells from two parallel arrays, an icon resource and a label per position,
 * reusing recycled cells through a ViewHolder.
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

/**
 * Home grid cells: icon i above text i. The two arrays are parallel.
 */
public class MainMenuItemAdp extends BaseAdapter {
    Context context;
    int[] image;
    String[] text;

    public MainMenuItemAdp(Context context, int[] image, String[] text) {
        this.context=context;
        this.image=image;
        this.text=text;
    }

    @Override
    public int getCount() {
        // The count comes from text alone, so image must be at least as long. A shorter image
        // array throws ArrayIndexOutOfBoundsException at its first missing position.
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
        if(convertView==null){
            holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_mainmenu,parent,false);
            holder.iv_menu=(ImageView)convertView.findViewById(R.id.iv_menu);
            holder.tv_menu=(TextView)convertView.findViewById(R.id.tv_menu);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // Icon and label both come from the same index, so a recycled cell shows only the current
        // position.
        holder.iv_menu.setImageResource(image[position]);
        holder.tv_menu.setText(text[position]);
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_menu;
        TextView tv_menu;
    }
}
