/*
 * Plays one group of songs picked by a type and start position from the intent, showing a
 * two-column song list, cover, title, play controls and a seek bar. Every tap only stores a code
 * in pendingAction and calls showAd, and onContentReady later reads that code and runs the
 * matching action. Playback goes through the shared AudioPlayerManager, whose listener callbacks
 * keep isPlaying and the play icon in step, while progressUpdater polls the position once a
 * second. onDestroy stops the poll and releases the player.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.SeekBar
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.MusicListAdapter
import com.zenreria.zdzq.databinding.ActivityMusicDetailLayoutBinding
import com.zenreria.zdzq.entity.ZxModel
import com.qiqak.slllwrxgz.gfoxndxln.R
import navigation.ActivityNavigator
import app.util.AudioPlayerManager
import repository.SongRepository
import util.TimeUtils
import tuples.PairFactory

class MusicDetailActivity : AdActivity<ActivityMusicDetailLayoutBinding>() {

    /**
     * Obtained from AudioPlayerManager.getInstance in initData; it must be set before
     * setupAudioPlayer and loadMusicList use it, which the order of calls in initViews ensures.
     */
    private lateinit var audioPlayerManager: AudioPlayerManager
    /**
     * Holds the ten songs of the chosen type, so indices here match adapter positions.
     */
    private lateinit var musicList: ArrayList<ZxModel>
    /**
     * Index into musicList of the song now playing; playNext and playPrevious step from it with
     * wraparound.
     */
    private var currentIndex = 0
    /**
     * Set true by playSong and onStart, and false by the pause, stop, completion and error
     * callbacks; it picks the icon, decides whether progress updates, and decides whether action 3
     * pauses or resumes.
     */
    private var isPlaying = false

    private lateinit var musicListAdapter: MusicListAdapter
    /**
     * Adapter position of the last tapped song, read by action 2 in onContentReady.
     */
    private var clickedPosition = -1

    // 待执行的点击操作
    private var pendingAction = -1

    /**
     * Bound to the main looper so progress updates touch views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs once a second for the activity's life, from loadMusicList until onDestroy; it reposts
     * itself even while paused but only updates views when isPlaying is true.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            if (isPlaying) {
                updateProgress()
            }
            handler.postDelayed(this, 1000)
        }
    }

    companion object {
        /**
         * Passes the group type and the position of the first song as the "TYPE" and "POS" extras,
         * which loadMusicList reads back.
         */
        fun start(context: Context, type: Int, pos: Int) {
            ActivityNavigator.open(
                context,
                MusicDetailActivity::class.java,
                PairFactory.pair("TYPE", type),
                PairFactory.pair("POS", pos)
            )
        }
    }

    override fun initViews() {
        // initData must run first because setupViews, setupAudioPlayer and loadMusicList all use
        // the player and the list it creates.
        initData()
        setupViews()
        setupAudioPlayer()
        loadMusicList()
    }

    override fun onContentReady() {
        super.onContentReady()
        // Posted to the root view so the action runs after the current UI pass; the codes are 1
        // back, 2 play tapped song, 3 toggle, 4 previous and 5 next.
        binding.root.post {
            when (pendingAction) {
                1 -> finish()
                2 -> playSong(musicListAdapter.getItem(clickedPosition))
                3 -> if (isPlaying) pausePlayback() else resumePlayback()
                4 -> playPrevious()
                5 -> playNext()
            }
        }
    }

    private fun initData() {
        audioPlayerManager = AudioPlayerManager.getInstance()
        musicList = ArrayList()
    }

    private fun setupViews() {
        setupAds(binding.playerFrame)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener {
            pendingAction = 1
            showAd()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        musicListAdapter = MusicListAdapter()
        binding.recyclerView.adapter = musicListAdapter
        musicListAdapter.setOnItemClickListener { _, _, position ->
            clickedPosition = position
            pendingAction = 2
            showAd()
        }
        // 播放控制按钮
        binding.btnPlay.setOnClickListener {
            pendingAction = 3
            showAd()
        }

        binding.btnPrev.setOnClickListener {
            pendingAction = 4
            showAd()
        }

        binding.btnNext.setOnClickListener {
            pendingAction = 5
            showAd()
        }

        // 进度条拖动
        binding.progressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    // The bar runs from 0 to 100, so its value is a percentage of the duration;
                    // for example, 50 on a 200000 ms track seeks to 100000 ms.
                    val position = seekBar.progress * audioPlayerManager.getDuration() / 100
                    audioPlayerManager.seekTo(position)
                }
            }
        })
    }

    private fun loadMusicList() {
        try {
            // Both extras default to 0 when absent.
            val type = intent.getIntExtra("TYPE", 0)
            val pos = intent.getIntExtra("POS", 0)
            when (type) {
                // Each type takes a fixed slice of ten songs, so type 2 gives songs 20 through 29.
                // Any other type leaves the list empty, so musicList[pos] below throws and the
                // catch shows a toast.
                0 -> SongRepository.getSongs()?.let { musicList.addAll(it.subList(0, 10)) }
                1 -> SongRepository.getSongs()?.let { musicList.addAll(it.subList(10, 20)) }
                2 -> SongRepository.getSongs()?.let { musicList.addAll(it.subList(20, 30)) }
                3 -> SongRepository.getSongs()?.let { musicList.addAll(it.subList(30, 40)) }
            }

            musicListAdapter.setList(musicList)

            // pos must be in 0 to 9, or the lookup throws and nothing plays.
            val selectedModel = musicList[pos]
            playSong(selectedModel)
            // Starts the once-a-second progress loop only after the first song has started.
            handler.post(progressUpdater)
        } catch (e: Exception) {
            Log.e("MusicDetailActivity", "加载音乐列表失败: ${e.message}")
            e.printStackTrace()
            Toast.makeText(this, "加载音乐列表失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun playSong(music: ZxModel) {
        // 设置 UI
        binding.soundTitleText.text = music.title ?: "未知音乐"
        binding.soundTypeText.text = music.title ?: "未知类型"
        Glide.with(binding.coverImage).load(music.imgPath).into(binding.coverImage)
        // indexOf finds the song by equality in musicList, and a song not found falls back to
        // index 0.
        currentIndex = musicList.indexOf(music)
        if (currentIndex < 0) currentIndex = 0
        musicListAdapter.setSelectedPosition(currentIndex)  // 更新选中状态

        // 开始播放
        audioPlayerManager.playAudio(music)

        // Set at once rather than waiting for onStart, so the icon shows pause immediately.
        isPlaying = true
        updatePlayButtonIcon()
    }

    private fun playNext() {
        if (musicList.isEmpty()) return
        currentIndex++
        if (currentIndex >= musicList.size) {
            currentIndex = 0
        }
        playSong(musicList[currentIndex])
    }

    private fun playPrevious() {
        if (musicList.isEmpty()) return
        currentIndex--
        if (currentIndex < 0) {
            currentIndex = musicList.size - 1
        }
        playSong(musicList[currentIndex])
    }

    private fun updatePlayButtonIcon() {
        binding.playImage.setImageResource(
            if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
        )
    }

    private fun updateProgress() {
        if (!isPlaying) return
        val currentPosition = audioPlayerManager.getCurrentPosition()
        val duration = audioPlayerManager.getDuration()
        // Skips the update until a duration is known, which also avoids division by zero.
        if (duration > 0) {
            // Integer percentage: 30000 ms of 120000 ms gives 25.
            val progress = (currentPosition * 100 / duration)
            binding.progressSeekBar.progress = progress
            showProgressText(currentPosition, duration)
        }
    }

    private fun showProgressText(currentPosition: Int, duration: Int) {
        val current = TimeUtils.formatTime(currentPosition)
        val total = TimeUtils.formatTime(duration)
        binding.timeText.text = "$current / $total"
    }

    private fun showTotalDuration(duration: Int) {
        val total = TimeUtils.formatTime(duration)
        binding.timeText.text = "00:00 / $total"
    }

    private fun pausePlayback() {
        audioPlayerManager.pause()
    }

    private fun resumePlayback() {
        audioPlayerManager.resume()
    }

    private fun setupAudioPlayer() {
        audioPlayerManager.init(this)
        audioPlayerManager.setListener(object : AudioPlayerManager.PlaybackListener {
            // When a new track's length becomes known, this resets the bar and shows "00:00 /
            // total".
            override fun onDurationReady(totalDuration: Int) {
                showTotalDuration(totalDuration)
                binding.progressSeekBar.progress = 0
            }

            override fun onProgress(currentPosition: Int, totalDuration: Int) {}

            override fun onStart() {
                isPlaying = true
                updatePlayButtonIcon()
            }

            override fun onPause() {
                isPlaying = false
                updatePlayButtonIcon()
            }

            override fun onStop() {
                isPlaying = false
                updatePlayButtonIcon()
            }

            override fun onCompletion() {
                isPlaying = false
                updatePlayButtonIcon()
                // Moves on to the next song, wrapping after the last, so the list keeps playing in
                // a loop.
                playNext()
            }

            override fun onError(message: String) {
                isPlaying = false
                updatePlayButtonIcon()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the repeating runnable before releasing the player, so no later tick queries it.
        handler.removeCallbacks(progressUpdater)
        audioPlayerManager.release()
        audioPlayerManager.removeListener()
    }
}
