/*
 * Plays ambient audio tracks from SongRepository through the shared AudioPlayerManager, with
 * play/pause, random track changes, category lists and a sleep timer. Every button only stores a
 * code in pendingAction and calls showAd(). When AdActivity calls onContentReady, runPendingAction
 * carries out the stored code. A main-thread handler drives two self-rescheduling runnables, one
 * for the progress display and one for the sleep countdown. The flags playing, started,
 * playbackEnded and userStarted tie the player listener's callbacks to user actions, and a process
 * lifecycle observer stops playback and clears the timer when the app goes to the background.
 */
package com.zenreria.zdzq.activty

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import ads.AdViewHandler
import app.util.AudioPlayerManager
import com.bumptech.glide.Glide
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityLightMusicBinding
import com.zenreria.zdzq.entity.ZxModel
import com.qiqak.slllwrxgz.gfoxndxln.R
import repository.SongRepository
import util.TimeUtils

/**
 * Registers itself with ProcessLifecycleOwner in initViews and unregisters in onDestroy, so the
 * ON_STOP and ON_DESTROY handlers react to the whole app, not to this activity.
 */
class LightMusicActivity : AdActivity<ActivityLightMusicBinding>(), LifecycleObserver {

    // 播放器管理
    private val player = AudioPlayerManager.getInstance()
    /**
     * Bound to the main looper, so both runnables can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Single instances are kept so that handler.removeCallbacks can find and cancel exactly these
     * runnables.
     */
    private val progressUpdater = ProgressUpdater()
    private val sleepTimerTask = SleepTimerTask()

    // 状态变量
    private var pendingAction = -1
    /**
     * Decremented by real elapsed time on each tick, not by a fixed step.
     */
    private var sleepRemainingMillis = 0L
    /**
     * 0 means no previous tick, so SleepTimerTask falls back to a 1000 ms step.
     */
    private var lastTickTime = 0L
    private var resumeAfterPause = false
    /**
     * When true, onCompletion does not start playTrack again, and the next play press loads a
     * track instead of resuming.
     */
    private var playbackEnded = false
    private var currentModel: ZxModel? = null
    /**
     * The first onStart of the player is swallowed and turned into a pause.
     */
    private var started = false
    /**
     * Set by openMusicList so the next play press loads a track instead of resuming the paused
     * one.
     */
    private var userStarted = false
    private var playing = false
    /**
     * One of 0, 30, 60, 90 or 120, or 1, which stands for a 30-second timer.
     */
    private var sleepTimerMinutes = 0
    private var sleepTimerActive = false
    private var playMode = "random"

    // 进度更新器
    private inner class ProgressUpdater : Runnable {
        /**
         * Reschedules itself every 1000 ms until onPause, a seek-bar drag or onDestroy removes it.
         */
        override fun run() {
            refreshProgress()
            handler.postDelayed(this, 1000)
        }
    }

    // 睡眠定时器任务
    private inner class SleepTimerTask : Runnable {
        override fun run() {
            try {
                if (sleepRemainingMillis > 0) {
                    val now = System.currentTimeMillis()
                    // startSleepCountdown sets lastTickTime just before posting, so the first tick
                    // subtracts almost nothing; later ticks subtract about 1000 ms each.
                    val delta = if (lastTickTime > 0) now - lastTickTime else 1000L
                    lastTickTime = now
                    sleepRemainingMillis -= delta
                    // Clamped so the display never shows a negative time.
                    if (sleepRemainingMillis < 0) {
                        sleepRemainingMillis = 0
                    }
                    updateSleepTimerText()
                    if (sleepRemainingMillis > 0) {
                        handler.postDelayed(this, 1000)
                        return
                    }
                    // The countdown has reached zero here, so the timer is cleared and playback is
                    // stopped for good.
                    cancelSleepTimer()
                    // playbackEnded is set before stop() so that onCompletion skips playTrack(0)
                    // and the timer really ends playback.
                    playbackEnded = true
                    player.stop()
                } else {
                    // Reached when the task runs with no time left; it ends playback the same way.
                    cancelSleepTimer()
                    playbackEnded = true
                    player.stop()
                }
            } catch (e: Exception) {
                // 忽略定时器错误
            }
        }
    }

    /**
     * initPlayer runs first; its playTrack(0) loads a track that onStart pauses at once.
     */
    override fun initViews() {
        initPlayer()
        bindPlayControls()
        bindCategoryClicks()
        initSeekBar()
        binding.timerValueText.text = "0分钟"
        // sleepTimerActive starts false in a new instance, so this normally only resets the timer
        // text.
        if (sleepTimerActive && sleepRemainingMillis > 0) {
            startSleepCountdown()
        } else {
            updateSleepTimerText()
        }
        binding.backImage.setOnClickListener { finish() }
        // 注册lifecycle监听
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onContentReady() {
        super.onContentReady()
        // Posted to the view's queue, so the stored action runs after the current UI work.
        binding.root.post { runPendingAction() }
    }

    override fun adClose(currentAdViewHandler: AdViewHandler) {
        // Closing an ad pauses playback even if a track was playing.
        super.adClose(currentAdViewHandler)
        // 广告关闭后暂停播放
        resumeAfterPause = true
        playing = false
        updatePlayIcon()
        player.pause()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        stopOnBackground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroyed() {
        stopOnBackground()
    }


    override fun onDestroy() {
        super.onDestroy()
        player.stop()
        player.release()
        player.removeListener()
        // 取消注册lifecycle监听
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        cancelSleepTimer()
        handler.removeCallbacks(progressUpdater)
        handler.removeCallbacks(sleepTimerTask)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(progressUpdater)
    }

    /**
     * Stops only when playing, but always clears the timer and resets the chosen minutes to 0, so
     * a backgrounded app comes back with no timer.
     */
    private fun stopOnBackground() {
        if (playing) {
            player.stop()
            playing = false
            updatePlayIcon()
        }
        cancelSleepTimer()
        sleepTimerMinutes = 0
        binding.timerValueText.text = "0分钟"
    }

    override fun onResume() {
        super.onResume()
        // After stopOnBackground, sleepTimerActive is false, so the countdown does not restart
        // here.
        if (sleepRemainingMillis > 0 && sleepTimerActive) {
            startSleepCountdown()
        }

        // Paired with the removal in onPause, so at most one progress loop runs while resumed.
        handler.post(progressUpdater)
    }

    // 启动睡眠倒计时
    private fun startSleepCountdown() {
        if (sleepRemainingMillis > 0) {
            sleepTimerActive = true
            lastTickTime = System.currentTimeMillis()
            handler.post(sleepTimerTask)
        }
    }

    // 绑定分类点击事件
    private fun bindCategoryClicks() {
        binding.rainCard.setOnClickListener {
            pendingAction = 4
            showAd()
        }
        binding.forestCard.setOnClickListener {
            pendingAction = 5
            showAd()
        }
        binding.waveCard.setOnClickListener {
            pendingAction = 6
            showAd()
        }
        binding.fireCard.setOnClickListener {
            pendingAction = 7
            showAd()
        }
        binding.timerSelectCard.setOnClickListener {
            pendingAction = 8
            showAd()
        }
    }

    // 循环切换睡眠定时时间
    private fun cycleSleepTimer() {
        sleepTimerMinutes = when (sleepTimerMinutes) {
            0 -> 30
            30 -> 60
            60 -> 90
            90 -> 120
            120 -> 1
            else -> 0
        }
        binding.timerValueText.text = when (sleepTimerMinutes) {
            0 -> "0分钟"
            1 -> "30秒"
            else -> "${sleepTimerMinutes}分钟"
        }
        // 正在播放或正在计时时重新开始计时
        if ((playing || sleepTimerActive) && sleepTimerMinutes > 0) {
            scheduleSleepTimer()
        } else if (sleepTimerMinutes == 0) {
            cancelSleepTimer()
        }
    }

    // 设置睡眠定时器
    private fun scheduleSleepTimer() {
        // Cancelled first so an older countdown cannot keep posting alongside the new one.
        cancelSleepTimer()
        if (sleepTimerMinutes <= 0) {
            updateSleepTimerText()
            return
        }
        sleepTimerActive = true
        // 30 minutes falls to the else branch; for example, 90 gives 5,400,000 ms.
        sleepRemainingMillis = when (sleepTimerMinutes) {
            0 -> 0L
            1 -> 30 * 1000L
            60 -> 60 * 60 * 1000L
            90 -> 90 * 60 * 1000L
            120 -> 120 * 60 * 1000L
            else -> 30 * 60 * 1000L
        }
        updateSleepTimerText()
        if (sleepRemainingMillis > 0) {
            startSleepCountdown()
        }
    }

    // 取消睡眠定时器
    private fun cancelSleepTimer() {
        // sleepRemainingMillis is kept, but with sleepTimerActive false, onResume will not restart
        // the countdown.
        sleepTimerActive = false
        lastTickTime = 0L
        handler.removeCallbacks(sleepTimerTask)
    }

    // 更新播放图标
    private fun updatePlayIcon() {
        try {
            if (playing) {
                binding.playImage.setImageResource(R.drawable.ic_pause)
            } else {
                binding.playImage.setImageResource(R.drawable.ic_play)
            }
        } catch (e: Exception) {
            // 忽略图标更新错误
        }
    }

    // 刷新播放进度
    private fun refreshProgress() {
        if (playing) {
            val current = player.getCurrentPosition()
            val total = player.getDuration()
            if (total > 0) {
                binding.timeText.text = "${TimeUtils.formatTime(current)} / ${TimeUtils.formatTime(total)}"
                // Progress is a percentage: 45,000 ms of 180,000 ms gives 25.
                binding.seekBar.progress = (current.toFloat() / total * 100).toInt()
            }
        }
    }

    // 更新睡眠定时器文本
    private fun updateSleepTimerText() {
        if (sleepTimerMinutes == 0) {
            binding.timerValueText.text = "0分钟"
            return
        }

        // Floor division: 89,500 ms gives 89 s, shown as "1分钟"; in the 30-second mode 29,500 ms
        // shows "29秒".
        val totalSeconds = sleepRemainingMillis / 1000
        val minutes = (totalSeconds / 60).toInt()
        val seconds = (totalSeconds % 60).toInt()

        binding.timerValueText.text = when {
            sleepTimerMinutes == 1 && seconds > 0 -> "${seconds}秒"
            minutes > 0 -> "${minutes}分钟"
            seconds > 0 -> "${seconds}秒"
            else -> "0分钟"
        }
    }

    // 播放音频轨道
    @SuppressLint("SuspiciousIndentation")
    private fun playTrack(mode: Int) {
        try {
            val list = SongRepository.getSongs()
            if (list != null) {
                val track: ZxModel? = if (mode == 1) {
                    currentModel = list.random()
                    currentModel
                } else {
                    // 如果currentModel为空，则随机选择一个
                    if (currentModel == null) {
                        currentModel = list.random()
                    }
                    currentModel
                }
                if (track != null) {
                    player.playAudio(track)
                    // 更新音频名称和封面图
                    binding.soundTitleText.text = track.title
                    Glide.with(binding.coverImage).load(track.imgPath).placeholder(R.mipmap.qd_02)
                        .into(binding.coverImage)
                }
                // Cleared whenever the song list exists, so a later completion plays again.
                playbackEnded = false
                playMode = "random"
            } else {
                Toast.makeText(context, "没有找到音频数据", Toast.LENGTH_SHORT).show()
            }
            // Starts the chosen timer when no countdown is running or the last one has run out.
            if (sleepTimerMinutes > 0 && (!sleepTimerActive || sleepRemainingMillis <= 0)) {
                scheduleSleepTimer()
            }
        } catch (e: Exception) {
            Log.e("Tab2Fragment", "播放音频失败: ${e.message}")
            e.printStackTrace()
            Toast.makeText(context, "播放失败: ${e.message} 请检查网络是否连接", Toast.LENGTH_SHORT)
                .show()
        }
    }

    // 初始化播放器
    private fun initPlayer() {
        player.init(context)
        player.setListener(object : AudioPlayerManager.PlaybackListener {
            override fun onProgress(current: Int, total: Int) {
                try {
                    binding.timeText.text = "${TimeUtils.formatTime(current)} / ${TimeUtils.formatTime(total)}"
                    binding.seekBar.progress = (current.toFloat() / total * 100).toInt()
                } catch (e: Exception) {
                    // 忽略更新UI时的错误
                }
            }

            override fun onDurationReady(duration: Int) {
                binding.timeText.text = "00:00 / ${TimeUtils.formatTime(duration)}"
                // Matches the 0 to 100 percentage that the progress updates write.
                binding.seekBar.max = 100
            }

            override fun onCompletion() {
                playing = false
                updatePlayIcon()
                // Continues playing unless the sleep timer or an error set playbackEnded.
                if (!playbackEnded) {
                    playTrack(0)
                }
                Log.d("zwl", "播放完成，自动播放下一首音频---如果不是因为计时器结束，则自动播放下一首")
            }

            override fun onError(message: String) {
                playing = false
                updatePlayIcon()
                // The failed track is not retried at once; the next play press loads it again.
                playbackEnded = true
                Log.e("Tab2Fragment", "播放错误: $message")
                Toast.makeText(context, "播放失败: $message 请检查网络是否连接", Toast.LENGTH_SHORT)
                    .show()
            }

            override fun onPause() {
                playing = false
                updatePlayIcon()
                Log.d("zwl", "暂停播放")
            }

            override fun onStart() {
                // 首次开始时先暂停，等待用户点击播放
                if (!started) {
                    // The first start after the initial playTrack(0) is paused, so a track is
                    // ready but silent until the user presses play.
                    player.pause()
                    started = true

                    playing = false
                    updatePlayIcon()
                    return
                } else {
                    // Later starts, such as after a seek or a new track, mark the player as
                    // playing.
                    playing = true
                    updatePlayIcon()
                }
                Log.d("zwl", "开始播放")
            }

            override fun onStop() {
                playing = false
                updatePlayIcon()
                Log.d("zwl", "停止播放---而是让用户手动点击播放按钮")
            }
        })

        // 播放第一首音频
        playTrack(0)
    }

    // 绑定播放控制按钮
    private fun bindPlayControls() {
        // All three controls wait for the ad; prev and next both end up as a random track.
        binding.playButton.setOnClickListener { pendingAction = 1;showAd() }
        binding.prevButton.setOnClickListener { pendingAction = 2;showAd() }
        binding.nextButton.setOnClickListener { pendingAction = 3;showAd() }
    }

    // 进度条拖动跳转
    private fun initSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Turns the percentage back into milliseconds: 50 of a 200,000 ms track seeks
                    // to 100,000.
                    val targetPosition = progress * player.getDuration() / 100
                    player.seekTo(targetPosition)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Progress refresh stops while dragging so it does not move the thumb under the
                // finger.
                handler.removeCallbacks(progressUpdater)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                handler.post(progressUpdater)
            }
        })
    }

    // 打开音乐轨道列表
    private fun openMusicList(mode: Int) {
        // Pauses a playing track before the list opens; userStarted makes the next play press load
        // a track.
        resumeAfterPause = playing
        userStarted = true
        if (resumeAfterPause) {
            player.pause()
            playing = false
            updatePlayIcon()
        }
        MusicListActivity.start(activity, mode)
    }

    // 暂停或恢复播放
    private fun pauseOrResume() {
        if (playing) {
            Log.d("zwl", "暂停播放---记录暂停前是否在播放")
            // Pausing does not cancel the sleep timer, so the countdown keeps running while
            // paused.
            resumeAfterPause = true
            playing = false
            updatePlayIcon()
            player.pause()
        } else {
            playing = true
            updatePlayIcon()
            player.play()
            Log.d("zwl", "恢复播放")
            // Resuming starts the chosen timer if it is not already counting.
            if (sleepTimerMinutes > 0 && !sleepTimerActive) {
                scheduleSleepTimer()
            }
        }
    }

    // 播放或暂停音频轨道
    private fun togglePlayback() {
        try {
            // A new track is loaded after the timer, an error or a list visit, or when the player
            // has no audio.
            val newTrack = playbackEnded || userStarted
            // Both flags are cleared before branching, so one press uses them up.
            playbackEnded = false
            userStarted = false
            if (player.audio != null && !newTrack) {
                pauseOrResume()
            } else {
                playing = true
                updatePlayIcon()
                playTrack(0)
                Log.d("zwl", "播放新音频---如果没有当前音频或需要重新开始，播放新音频")
            }
        } catch (e: Exception) {
            Log.e("Tab2Fragment", "播放控制失败: ${e.message}")
            e.printStackTrace()
            Toast.makeText(context, "操作失败: ${e.message} 请检查网络是否连接", Toast.LENGTH_SHORT).show()
        }
    }

    // 执行待定的操作
    private fun runPendingAction() {
        // pendingAction is not reset here, so the same code runs again on any later
        // onContentReady.
        when (pendingAction) {
            1 -> togglePlayback()
            2, 3 -> playTrack(1) // 1表示随机播放
            4 -> openMusicList(0)
            5 -> openMusicList(1)
            6 -> openMusicList(2)
            7 -> openMusicList(3)

            8 -> cycleSleepTimer()
        }
    }
}
