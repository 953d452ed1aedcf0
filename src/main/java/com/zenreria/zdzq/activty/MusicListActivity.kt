/*
 * Shows the ten songs of one type in a two-column grid and opens MusicDetailActivity for a tapped
 * song. Taps and the back button only record selectedIndex and call showAd. onContentReady then
 * finishes when selectedIndex is -2, or otherwise starts the detail screen with the type and
 * selectedIndex.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.MusicAdapter
import com.zenreria.zdzq.databinding.ActivityMusicListBinding
import com.qiqak.slllwrxgz.gfoxndxln.R
import navigation.ActivityNavigator
import repository.SongRepository
import tuples.PairFactory

class MusicListActivity : AdActivity<ActivityMusicListBinding>() {

    companion object {
        private const val EXTRA_TYPE: String = "TYPE"
        fun getExtraType(): String = EXTRA_TYPE

        fun start(context: Context, type: Int) {
            ActivityNavigator.open(context, MusicListActivity::class.java, PairFactory.pair(getExtraType(), type))
        }
    }

    /**
     * Read from the intent in loadMusicList and passed on to MusicDetailActivity, which takes the
     * same ten-song slice for it.
     */
    private var type: Int = -1
    private lateinit var adapter: MusicAdapter

    /**
     * Position of the tapped song, or -2 once back was pressed.
     */
    private var selectedIndex: Int = -1

    override fun initViews() {
        setupViews()
        loadMusicList()
    }

    override fun onContentReady() {
        super.onContentReady()
        binding.root.post {
            // -2 marks the back button, so the screen closes instead of opening a song.
            if (selectedIndex == -2) {
                finish()
                return@post
            }
            MusicDetailActivity.start(activity, type, selectedIndex)
        }
    }

    private fun setupViews() {
        setupAds(binding.listFrame)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener {
            selectedIndex = -2
            showAd()
        }
        adapter = MusicAdapter()
        binding.musicList.layoutManager = GridLayoutManager(this, 2)
        binding.musicList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            selectedIndex = position
            showAd()
        }
    }

    private fun loadMusicList() {
        type = intent.getIntExtra(EXTRA_TYPE, 0)
        when (type) {
            // Type n shows songs 10n to 10n + 9, so type 1 gives songs 10 through 19, and other
            // types show nothing.
            0 -> SongRepository.getSongs()?.subList(0, 10)?.let { adapter.setList(it) }
            1 -> SongRepository.getSongs()?.subList(10, 20)?.let { adapter.setList(it) }
            2 -> SongRepository.getSongs()?.subList(20, 30)?.let { adapter.setList(it) }
            3 -> SongRepository.getSongs()?.subList(30, 40)?.let { adapter.setList(it) }
        }
    }
}
