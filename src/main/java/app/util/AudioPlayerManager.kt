/*
 * Plays one audio track at a time through a single shared MediaPlayer and reports playback to one
 * listener. playAudio builds a fresh player for a ZxModel and prepares it asynchronously, and the
 * prepared callback calls play, which starts only once audio focus is granted. The playing,
 * prepared and pausedPosition flags are shared by pause, resume, stop, the focus callbacks and a
 * one-second progress loop on the main thread that setListener starts. init must run first:
 * without it the AudioManager is null, every focus request fails and play never starts. Lifecycle
 * callbacks stop playback whenever a different activity class resumes.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.zenreria.zdzq.entity.ZxModel
import java.io.IOException

class AudioPlayerManager private constructor() {


    private val TAG = "AudioPlayerManager"

    private var player: MediaPlayer? = null
    private var playing = false
    private var prepared = false
    private var pausedPosition: Int = 0
    private var appContext: Context? = null
    private var audioManager: AudioManager? = null
    var audio: ZxModel? = null
        private set
    private var listener: PlaybackListener? = null
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    private var currentActivityName: String? = null

    interface PlaybackListener {
        fun onStart()
        fun onPause()
        fun onStop()
        fun onCompletion()
        fun onError(errorMsg: String)
        fun onProgress(currentPos: Int, duration: Int)
        fun onDurationReady(duration: Int)
    }

    /**
     * Built only by init and only on API 26 and up; while it is null, focus requests on those
     * versions report failure.
     */
    private var focusRequest: AudioFocusRequest? = null

    // Below O the focus listener is passed on each request, and abandoning removes it only when
    // it is the same object, so one listener serves both: losing focus pauses, and regaining it
    // resumes.
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        Log.d(TAG, "音频焦点变化: $focusChange")
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS -> {
                pause()
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                resume()
            }
        }
    }

    /**
     * Returns true only for AUDIOFOCUS_REQUEST_GRANTED. Because the request accepts delayed gain,
     * a delayed answer also returns false and play does not start; when focus arrives later the
     * GAIN callback calls resume, which seeks to pausedPosition and plays.
     */
    private fun requestAudioFocus(): Boolean {
        Log.d(TAG, "请求音频焦点")
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager?.requestAudioFocus(it) ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED }
                ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
        } else {
            @Suppress("DEPRECATION")
            audioManager?.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            ) ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
        }
        Log.d(TAG, "音频焦点请求结果: $result")
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Gives focus back with the same request or listener object used to ask for it; stop and
     * release both call it.
     */
    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        } else {
            @Suppress("DEPRECATION")
            audioManager?.abandonAudioFocus(focusChangeListener)
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs every 1000 ms on the main looper from the moment setListener posts it, reposting itself
     * even while nothing plays, and reports position and duration only when a prepared player is
     * playing. An exception thrown before the repost ends the chain until setListener posts it
     * again.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            try {
                if (playing && player != null && prepared) {
                    val currentPosition = player!!.currentPosition
                    val duration = player!!.duration
                    listener?.onProgress(currentPosition, duration)
                }
                handler.postDelayed(this, 1000)
            } catch (_: Exception) {
            }
        }
    }


    companion object {
        private var instance: AudioPlayerManager? = null

        /**
         * Creates the single instance lazily; the second null check inside the lock stops two
         * threads that both saw null from each creating one.
         */
        fun getInstance(): AudioPlayerManager {
            if (instance == null) {
                synchronized(AudioPlayerManager::class.java) {
                    if (instance == null) {
                        instance = AudioPlayerManager()
                    }
                }
            }
            return instance!!
        }
    }


    /**
     * Keeps the application context rather than the one passed in. Calling it again replaces both
     * the lifecycle callbacks and the focus request.
     */
    fun init(context: Context) {
        this.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        this.appContext = context.applicationContext
        
        // 注册生命周期回调来监听Activity变化
        registerActivityCallbacks(context)
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            
            // This request's listener maps focus changes the same way as focusChangeListener: any
            // loss, transient or not, pauses and a gain resumes.
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener { focusChange ->
                    when (focusChange) {
                        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                        AudioManager.AUDIOFOCUS_LOSS -> pause()
                        AudioManager.AUDIOFOCUS_GAIN -> resume()
                    }
                }
                .build()
        }
    }

    /**
     * 注册Activity生命周期回调来监听Activity变化
     */
    private fun registerActivityCallbacks(context: Context) {
        // Registers nothing when the application context is not an Application, and playback is
        // then never stopped on activity changes.
        if (context.applicationContext is Application) {
            val applicationContext = context.applicationContext as Application
            
            // 移除之前的回调
            lifecycleCallbacks?.let {
                applicationContext.unregisterActivityLifecycleCallbacks(it)
            }
            
            lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    Log.d(TAG, "Activity创建: ${activity.javaClass.name}")
                }

                override fun onActivityStarted(activity: Activity) {
                    Log.d(TAG, "Activity开始: ${activity.javaClass.name}")
                }

                override fun onActivityResumed(activity: Activity) {
                    Log.d(TAG, "Activity恢复: ${activity.javaClass.name}")
                    // Only a change of class counts. With A resumed and then B, B's resume calls
                    // stop, and going back to A stops again; A resuming after the app returns from
                    // the background keeps playing. The very first resume only records the name.
                    val activityName = activity.javaClass.name
                    
                    // 检查是否是不同的Activity
                    if (currentActivityName != null && currentActivityName != activityName) {
                        // Activity发生了变化，停止播放
                        Log.d(TAG, "检测到Activity变化，停止播放")
                        stop()
                    }
                    
                    currentActivityName = activityName
                }

                override fun onActivityPaused(activity: Activity) {
                    Log.d(TAG, "Activity暂停: ${activity.javaClass.name}")
                    // 不在暂停时停止播放，只有在Activity真正变化时才停止
                }

                override fun onActivityStopped(activity: Activity) {
                    Log.d(TAG, "Activity停止: ${activity.javaClass.name}")
                    // 不在停止时停止播放，只有在Activity真正变化时才停止
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    Log.d(TAG, "Activity保存状态: ${activity.javaClass.name}")
                }

                override fun onActivityDestroyed(activity: Activity) {
                    Log.d(TAG, "Activity销毁: ${activity.javaClass.name}")
                    // 不在销毁时停止播放，只有在Activity真正变化时才停止
                }
            }
            
            applicationContext.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            Log.d(TAG, "已注册Activity生命周期回调")
        }
    }

    /**
     * Each call posts the progress loop once; removeListener drops every queued copy.
     */
    fun setListener(listener: PlaybackListener) {
        this.listener = listener
        handler.post(progressUpdater)
    }

    /**
     * Drops the listener and ends the progress loop, so a destroyed screen is no longer held.
     */
    fun removeListener() {
        listener = null
        handler.removeCallbacks(progressUpdater)
    }

    /**
     * Calling again with an equal track while it plays acts as a toggle and pauses. Any other
     * call, including an equal track that is paused, releases the old player and plays the track
     * from the beginning.
     */
    fun playAudio(data: ZxModel) {
        try {
            Log.d(TAG, "开始播放音频: ${data.content}")
            if (audio == data && playing) {
                Log.d(TAG, "当前音频正在播放，执行暂停")
                pause()
                return
            }
            audio = data
            release()
            player = MediaPlayer()
            
            // 设置音频属性
            Log.d(TAG, "设置音频属性")
            player?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            
            // 设置数据源
            Log.d(TAG, "设置数据源: ${data.content}")
            // An IOException here is reported through onError and leaves player set but
            // unprepared.
            player?.setDataSource(data.content)
            
            player?.setOnPreparedListener { mp ->
                Log.d(TAG, "音频准备完成")
                // Set before play so the progress loop starts reporting on its next tick.
                prepared = true
                val duration = mp.duration
                Log.d(TAG, "音频准备完成111")
                listener?.onDurationReady(duration)
                Log.d(TAG, "音频准备完成2222")
                play()
            }
            // Completion clears playing but keeps prepared, so a later resume seeks to
            // pausedPosition and plays again instead of reloading.
            player?.setOnCompletionListener { _ ->
                Log.d(TAG, "音频播放完成")
                playing = false
                listener?.onCompletion()
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            player?.setOnErrorListener { _, what, extra ->
                Log.e(TAG, "播放错误: $what, $extra")
                playing = false
                prepared = false
                listener?.onError("播放错误: $what, $extra")
                true
            }
            
            Log.d(TAG, "开始异步准备音频")
            player?.prepareAsync()
            // The result is ignored here; play asks again after preparation and starts only on a
            // grant.
            requestAudioFocus()
        } catch (e: IOException) {
            Log.e(TAG, "准备音频失败: ${e.message}")
            listener?.onError("准备音频失败: ${e.message}")
        }
    }

    fun play() {
        // 仅在获得音频焦点后开始播放
        if (player != null && !playing && requestAudioFocus()) {
            player?.start()
            playing = true
            listener?.onStart()
        }
    }

    fun pause() {
        player?.let {
            if (playing) {
                it.pause()
                // Saved so resume can seek back to this point.
                pausedPosition = it.currentPosition
                playing = false
                listener?.onPause()
            }
        }
    }

    /**
     * Seeks to pausedPosition before starting. A player that is still preparing, or was stopped,
     * can neither seek nor start, so its track is loaded again and starts from the top.
     */
    fun resume() {
        player?.let {
            if (!playing && !prepared) {
                audio?.let { data -> playAudio(data) }
            } else if (!playing) {
                it.seekTo(pausedPosition)
                play()
            }
        }
    }

    /**
     * Seeks are dropped until preparation completes.
     */
    fun seekTo(position: Int) {
        player?.let {
            if (prepared) {
                it.seekTo(position)
            }
        }
    }

    /**
     * Keeps player and audio; clearing prepared makes a later resume reload the track from the
     * start. Exceptions are swallowed and leave the flags unchanged.
     */
    fun stop() {
        try {
            player?.let {
                it.stop()
                playing = false
                prepared = false
                pausedPosition = 0
                listener?.onStop()
                abandonAudioFocus()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Frees the native player and clears the flags, but keeps audio and pausedPosition.
     */
    fun release() {
        player?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.reset()
            it.release()
        }
        player = null
        playing = false
        prepared = false
        abandonAudioFocus()
    }

    /**
     * Both return 0 when no player exists.
     */
    fun getCurrentPosition(): Int = player?.currentPosition ?: 0

    fun getDuration(): Int = player?.duration ?: 0

}
