/*
 * Keeps the views of one inflated row_lng layout, found once by id so that binding a row needs no
 * further lookups.
 */
package com.veldara.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvira.tools.myname.ringtone.R;

public class MainViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are package-private so the adapter in the same package can set them directly.
     */
    TextView txt_language;
    ImageButton img_set;
    LinearLayout ll_background;
    CheckBox checkb;

    public MainViewHolder(View view, int viewType) {
        super(view);

        txt_language =  view.findViewById(R.id.txt_language);
        img_set = view.findViewById(R.id.img_set);
        ll_background = view.findViewById(R.id.ll_background);
        checkb=view.findViewById(R.id.checkb);

    }
}
