/*
 * Builds menu rows from parallel icon and text arrays, reusing recycled rows through a ViewHolder.
 * The kind given at construction decides whether each row shows an arrow.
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
 * Menu rows: icon, text and, for kind 1 (the My tab, whose rows open screens), an arrow on the
 * right. Kind 2 (the invite list, whose rows share) shows no arrow.
 */
public class MyMenuItemAdp extends BaseAdapter {
    Context context;
    int[] image;
    String[] text;
    int kind;

    public MyMenuItemAdp(Context context, int[] image, String[] text, int kind) {
        this.context=context;
        this.image=image;
        this.text=text;
        this.kind=kind;
    }

    @Override
    public int getCount() {
        // The count comes from text, so image must be at least as long, or image[position] throws.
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
            convertView=LayoutInflater.from(context).inflate(R.layout.item_mymenu,parent,false);
            holder.iv_menu=(ImageView)convertView.findViewById(R.id.iv_menu);
            holder.tv_menu=(TextView)convertView.findViewById(R.id.tv_menu);
            holder.iv_arrow=(ImageView)convertView.findViewById(R.id.iv_arrow);
            // The arrow is set once per inflated row, which holds because kind never changes for
            // this adapter. Any kind other than 1, such as 2 or 0, hides it.
            holder.iv_arrow.setVisibility(kind==1?View.VISIBLE:View.GONE);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // Only icon and text change per position; the arrow keeps the visibility set when the row
        // was inflated.
        holder.iv_menu.setImageResource(image[position]);
        holder.tv_menu.setText(text[position]);
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_menu;
        TextView tv_menu;
        ImageView iv_arrow;
    }
}
