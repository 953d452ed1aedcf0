/*
 * Shows every Videos row of a given type in a vertical list and starts VideoPlayerActivity with
 * the tapped item. Callers supply two separate extras: EXTRA_TITLE for the bar text and EXTRA_TYPE
 * for the query key. setupList must run before loadVideos, because loadVideos hands its query
 * result to the adapter that setupList creates.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.doris.media.picker.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.VideosAdapter;
import com.zenreria.zdzq.databinding.ActivityShowVideoListBinding;
import com.zenreria.zdzq.entity.Videos;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.litepal.LitePal;

public class ShowVideoListActivity extends AdActivity<ActivityShowVideoListBinding> {

    /**
     * Extra keys that callers put into the launching Intent; there is no static show helper here,
     * so callers build the Intent themselves.
     */
    public static String EXTRA_TYPE = "mextra_type";
    public static String EXTRA_TITLE = "mextra_title";


    public String type = "";
    public String title = "";

    public VideosAdapter adapter;

    public List<Videos> videos;

    @Override
    protected void initViews() {
        binding.topBar.addLeftImageButton(R.drawable.qmui_icon_topbar_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        title = getIntent().getStringExtra(EXTRA_TITLE);
        type = getIntent().getStringExtra(EXTRA_TYPE);
        // The title, not the type, is what the bar shows.
        binding.topBar.setTitle(title);
        setupList();
        loadVideos();
    }

    public void setupList(){
        binding.recycleList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VideosAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(ShowVideoListActivity.this.context, VideoPlayerActivity.class);
                // The Videos object itself goes into the extra, so it must be Serializable or
                // Parcelable; the index relies on videos being the list given to the adapter.
                intent.putExtra("video",videos.get(position));
                ShowVideoListActivity.this.context.startActivity(intent);
            }
        });
        // No empty view is set, so an empty result leaves a blank list.
        binding.recycleList.setAdapter(adapter);
    }

    public void loadVideos(){
        // Exact match on type, with no limit or ordering.
        videos = LitePal.where("type = ?",type).find(Videos.class);
        adapter.setNewInstance(videos);
    }
}
