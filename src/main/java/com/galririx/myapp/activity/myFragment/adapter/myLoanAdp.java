/*
 * Shows a list of myLoanMobile loans in activity_myloan rows with the tjsj text, the amount and
 * the term, and offers two actions for loans in the "HKZ" status. Tapping the contract link opens
 * WebViewto with the loan's id and URL.VIEWCONTRACT. Tapping the repay button opens RepaymentFrag
 * with the same "loanId" extra. Rows are recycled through a ViewHolder stored as the view tag, so
 * every per-row setting is reapplied on each getView call.
 */
package com.galririx.myapp.activity.myFragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.activity.RepaymentFrag;
import com.galririx.myapp.activity.myFragment.activity.WebViewto;
import com.galririx.myapp.activity.myFragment.mobile.myLoanMobile;
import com.galririx.myapp.http.URL;

import java.util.List;

public class myLoanAdp extends BaseAdapter {
    Context context;
    List<myLoanMobile> list;

    public myLoanAdp(Context context, List<myLoanMobile> list) {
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
            convertView=View.inflate(context,R.layout.activity_myloan,null);
            holder.jie_name=(TextView)convertView.findViewById(R.id.jie_name);
            holder.jie_jiekuan=(TextView)convertView.findViewById(R.id.jie_jiekuan);
            holder.jie_qixian=(TextView)convertView.findViewById(R.id.jie_qixian);
            holder.chahetong=(TextView)convertView.findViewById(R.id.chahetong);
            holder.huankuan=(Button)convertView.findViewById(R.id.huankuan);
            // The icon is prepared once per inflated row. setCompoundDrawables draws only within
            // bounds set beforehand, so the 20 by 20 pixel bounds fix the icon size, and without
            // them the icon would not show.
            Drawable drawable1=context.getResources().getDrawable(R.mipmap.chahetong3x);
            drawable1.setBounds(0,0,20,20);
            holder.chahetong.setCompoundDrawables(drawable1,null,null,null);
            holder.chahetong.setCompoundDrawablePadding(10);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.jie_name.setText(list.get(position).getTjsj());
        // The unit text is appended directly, so an amount of 1500 shows as "1500元" and a term of
        // 12 shows as "12期".
        holder.jie_jiekuan.setText(list.get(position).getJkje()+"元");
        holder.jie_qixian.setText(list.get(position).getJkqx()+"期");
        // getStatus() must be non-null here, since equals is called on it. Only "HKZ" makes the
        // contract link and the repay button visible; any other status hides them again on a
        // recycled row.
        if(list.get(position).getStatus().equals("HKZ")){
            holder.chahetong.setVisibility(View.VISIBLE);
            holder.huankuan.setVisibility(View.VISIBLE);
        }else{
            holder.chahetong.setVisibility(View.GONE);
            holder.huankuan.setVisibility(View.GONE);
        }
        // Both listeners are replaced on every bind so that they capture this call's position.
        // They are attached even to hidden views, which cannot be tapped while GONE.
        holder.chahetong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,WebViewto.class);
                // The loan id travels as an int extra under "loanId". The page to load comes from
                // URL.VIEWCONTRACT, not from the loan.
                intent.putExtra("loanId",list.get(position).getLoanId());
                intent.putExtra("url", URL.VIEWCONTRACT);
                context.startActivity(intent);
            }
        });
        holder.huankuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,RepaymentFrag.class);
                intent.putExtra("loanId",list.get(position).getLoanId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    public class ViewHolder{
        TextView jie_name;
        TextView jie_jiekuan;
        TextView jie_qixian;
        TextView chahetong;
        Button huankuan;

    }
}
