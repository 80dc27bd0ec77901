/*
 * Feeds a list of authenticationMobile items to a list view, one row per item, and reuses recycled
 * rows through a ViewHolder kept in each row's tag.
 */
package com.galririx.myapp.activity.homeFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.mobile.authenticationMobile;

import java.util.List;

/**
 * Authentication papers: the item's name and its status in words (WYZ 未验证, DSH 待审核, TG 通过,
 * BTG 不通过). Any other code is shown as it came.
 */
public class AuthenticationAdp extends BaseAdapter {
    Context context;
    List<authenticationMobile> list;

    public AuthenticationAdp(Context context, List<authenticationMobile> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // The list is kept as passed in, not copied, so the row count always follows its current
        // size.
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
        // A null convertView means there is no row to reuse. The layout is inflated against parent
        // without attaching, the two views are looked up once, and the holder is stored as the tag
        // for later reuse.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_authentication,parent,false);
            holder.tv_auth_name=(TextView)convertView.findViewById(R.id.tv_auth_name);
            holder.tv_auth_status=(TextView)convertView.findViewById(R.id.tv_auth_status);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.tv_auth_name.setText(list.get(position).getName());
        // Both texts are set on every call, so a recycled row never keeps another item's status.
        // For example, "DSH" shows 待审核 and an unknown code such as "ABC" shows as ABC.
        String status=list.get(position).getStatus();
        if("WYZ".equals(status)){
            holder.tv_auth_status.setText("未验证");
        }else if("DSH".equals(status)){
            holder.tv_auth_status.setText("待审核");
        }else if("TG".equals(status)){
            holder.tv_auth_status.setText("通过");
        }else if("BTG".equals(status)){
            holder.tv_auth_status.setText("不通过");
        }else{
            holder.tv_auth_status.setText(status);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView tv_auth_name;
        TextView tv_auth_status;
    }
}
