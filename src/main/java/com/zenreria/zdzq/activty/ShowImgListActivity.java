/*
 * Shows up to 20 images of one category, read from the LitePal Images table in random order, in a
 * two-column grid, and opens a photo viewer when one is tapped. initViews reads the "type" extra,
 * uses it as the bar title, builds the grid and adapter in setupList, and then queries in
 * loadImages. setupList must run first because loadImages hands its result straight to the
 * adapter. The images field is shared between the query and the click handler, which indexes it by
 * adapter position.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.doris.media.picker.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.ImgAdapter;
import com.zenreria.zdzq.databinding.ActivityShowImgListBinding;
import com.zenreria.zdzq.entity.Images;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.litepal.LitePal;

public class ShowImgListActivity extends AdActivity<ActivityShowImgListBinding> {
    public String type = "";
    public List<Images> images;
    public ImgAdapter adapter;


    /**
     * Starts this screen; the one string serves both as the bar title and as the query key.
     */
    public static void show(Context context,String type){
        Intent intent = new Intent(context, ShowImgListActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        binding.topBar.addLeftImageButton(R.drawable.qmui_icon_topbar_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // getStringExtra gives null when the extra is absent; Objects.equals in loadImages then
        // simply takes the else branch.
        type = getIntent().getStringExtra("type");
        binding.topBar.setTitle(type);
        setupList();
        loadImages();
    }

    public void loadImages(){

        // The wallpaper category shows a random selection of matching images
        if (Objects.equals(type, "壁纸大全")) {
            // This one category matches by substring through LIKE with % wildcards rather than by
            // equality; order("RANDOM()") uses SQLite's random ordering, so each load returns a
            // fresh sample of at most 20 rows.
            images = LitePal.where("type like ?","%魔女%").limit(20).order("RANDOM()").find(Images.class);
        }else{
            images = LitePal.where("type = ?",type).limit(20).order("RANDOM()").find(Images.class);
        }
        // Each call replaces the adapter's whole data set with the new list.
        adapter.setNewInstance(images);
    }

    public void setupList(){
        binding.recycleList.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new ImgAdapter(com.app.client.main.R.layout.item_list3_star);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // position indexes images, so that field must stay the same list that was
                    // passed to the adapter.
                    Images item = images.get(position);

                    // The viewer gets every URL in the current list plus the tapped one; tapping
                    // the third of five images sends a five-URL array and a one-element array
                    // holding the third URL.
                    List<String> allData = new ArrayList<>();
                    for (Images image : images) {
                        allData.add(image.url);
                    }

                    List<String> selectList = new ArrayList<>();
                    selectList.add(item.url);

                    // Passing a zero-length array lets toArray allocate a String array of the
                    // right size.
                    String[] urls = selectList.toArray(new String[0]);
                    String[] arr = allData.toArray(new String[0]);

                    Intent intent = new Intent(activity, Photo2ViewActivity.class);
                    intent.putExtra(Photo2ViewActivity.EXTRA_LIST_IMAGE_URLS, arr);
                    intent.putExtra(Photo2ViewActivity.EXTRA_IMAGE_URLS, urls);
                    startActivity(intent);
            }
        });
        binding.recycleList.setAdapter(adapter);
        // The empty layout is shown when the query returns no rows.
        adapter.setEmptyView(com.app.client.main.R.layout.empty_ui);
    }
}
