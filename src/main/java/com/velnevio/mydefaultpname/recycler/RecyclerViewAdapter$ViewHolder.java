/*
 * Holds the views of one recycler_row. The @Bind annotations give the id for each field, and the
 * constructor's ButterKnife.bind call fills the fields through the matching $$ViewBinder class.
 */
package com.velnevio.mydefaultpname.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnevio.apic2016.R;

public class RecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields must not be private, because the binder class assigns them directly.
     */
    @Bind(R.id.row_title_tv)
    public TextView title;
    @Bind(R.id.section_header_tv)
    public TextView sectionHeader;
    @Bind(R.id.row_icon_iv)
    public ImageView icon;
    @Bind(R.id.row_bookmarked_iv)
    public ImageView bookmarked;
    @Bind(R.id.row_subhead_tv)
    public TextView subhead;
    @Bind(R.id.row_second_subhead_tv)
    public TextView secondSubhead;
    @Bind(R.id.row_filesize_tv)
    public TextView filesize;
    @Bind(R.id.row_timestamp_tv)
    public TextView timestamp;
    @Bind(R.id.continuable)
    public TextView continuable;
    @Bind(R.id.position_tv)
    public TextView position;

    public RecyclerViewAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
