/*
 * Shows LanguageData rows, each with its name, a checkbox image and a striped background. The
 * checked row is the one whose position equals the int stored under "Key" in
 * HomeActivity.shareprefkey. Tapping a row's checkbox saves that position and the row's code under
 * "lng", then closes the hosting activity.
 */
package com.veldara.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvira.tools.myname.ringtone.HomeActivity;
import com.talvira.tools.myname.ringtone.R;

import java.util.ArrayList;

// Adapter for the language selection list
public class LanguageRecycleAdapter extends RecyclerView.Adapter<MainViewHolder> {

    ArrayList<LanguageData> lngList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    // public constructor
    public LanguageRecycleAdapter(Context context, ArrayList<LanguageData> lngDataList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Copies the references into the adapter's own list, so later adds or removes on the
        // caller's list are not seen here.
        lngList.addAll(lngDataList);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //layout design
        View view = inflater.inflate(R.layout.row_lng, parent, false);
        return new MainViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        return lngList.size();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {

        // Even positions get the first stripe and odd ones the second; for example, position 3
        // gives 3 % 2 = 1, so it gets list_patti_2.
        if (position % 2 == 0)
        {holder.ll_background.setBackgroundResource(R.drawable.list_patti_1);
         }
        else {
            holder.ll_background.setBackgroundResource(R.drawable.list_patti_2);
        }
        Log.e("","Key Change"+HomeActivity.shareprefkey.getInt("Key",0));
        // The checked state comes from the saved index, not from LanguageData's flag. With nothing
        // saved, the default 0 checks the first row.
        if(position==HomeActivity.shareprefkey.getInt("Key",0))
        {
            holder.img_set.setBackgroundResource(R.drawable.checkbox_fill);
        }else
        {holder.img_set.setBackgroundResource(R.drawable.checkbox_unfill);
        }
        //Set data
        holder.txt_language.setText(lngList.get(position).getLanguageName());


        holder.img_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("","lag code"+lngList.get(position).getLanguageCode());

                SharedPreferences.Editor editor = HomeActivity.shareprefkey.edit();
                editor.putInt("Key", position);
                editor.putString("lng", lngList.get(position).getLanguageCode());
                // commit writes synchronously, so both values are stored before the activity
                // finishes.
                editor.commit();
                // The context cast on the next line requires that the adapter was built with an
                // Activity.
                notifyDataSetChanged();
                ((Activity)context).finish();
            }
        });

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
