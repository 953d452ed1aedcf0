/*
 * Lists every Record whose type exactly equals the "type" extra in a two-column grid, and opens
 * AddNoteActivity for the tapped record. initViews sets the bar title from the extra, builds the
 * adapter in setupList, and only then calls loadRecords, which needs that adapter to exist. The
 * records field is read by the click handler, so it must remain the list given to the adapter.
 * There is no row limit or random ordering here.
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
import com.zenreria.zdzq.adapter.RecordsAdapter;
import com.zenreria.zdzq.databinding.ActivityShowNoteListBinding;
import com.zenreria.zdzq.entity.Record;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.litepal.LitePal;

public class ShowNoteListActivity extends AdActivity<ActivityShowNoteListBinding> {
    public String type = "";

    public List<Record> records;

    public RecordsAdapter adapter;

    /**
     * The type string is used both as the bar title and as the exact-match query value.
     */
    public static void show(Context context,String type){
        Intent intent = new Intent(context, ShowNoteListActivity.class);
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

        type = getIntent().getStringExtra("type");
        binding.topBar.setTitle(type);
        setupList();
        loadRecords();
    }

    public void loadRecords(){
        // LitePal's find runs synchronously, so every matching row is loaded on the calling thread
        // before the adapter is updated.
        records = LitePal.where("type = ?",type).find(Record.class);
        // Replaces any earlier data; calling loadRecords again re-reads the table.
        adapter.setNewInstance(records);
    }

    public void setupList(){
        binding.recycleList.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new RecordsAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes records, which must stay the list passed to the adapter in
                // loadRecords. The id identifies which note to open.
                Record item = records.get(position);
                Intent intent = new Intent(activity, AddNoteActivity.class);
                intent.putExtra("title", item.title);
                intent.putExtra("id", item.id);
                startActivity(intent);
            }
        });
        binding.recycleList.setAdapter(adapter);
        // The empty layout appears when no record has a matching type.
        adapter.setEmptyView(com.app.client.main.R.layout.empty_ui);
    }
}
