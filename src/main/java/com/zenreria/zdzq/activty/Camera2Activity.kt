/*
 * Records a video through the system camera app's capture intent, then turns the result into a
 * saved video entry with a thumbnail. startRecording reserves a timestamped file in outputFile and
 * hands the camera app a FileProvider URI to write into. The result callback either deletes that
 * file on cancel or calls handleVideoResult. handleVideoResult moves to the IO dispatcher, where
 * extractThumbnail writes a JPEG thumbnail and sets durationMs. A VideoItem built from that data
 * is then saved before the activity finishes.
 */
package com.zenreria.zdzq.activty

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.app.video.recorder.R
import com.zenreria.zdzq.entity.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Camera2Activity : AppCompatActivity() {

    private lateinit var btnRecord: Button
    private lateinit var tvStatus: TextView
    /**
     * Set by startRecording before the camera launches and read by the result callback. It is null
     * before any recording and after a cancel, and handleVideoResult reports a missing file when
     * it is null.
     */
    private var outputFile: File? = null
    /**
     * Video length in milliseconds, written only by extractThumbnail. It is 0 when the duration
     * metadata is absent or not a number, and it must be set before the VideoItem is built.
     */
    var durationMs: Long = 0
        private set

    // ActivityResultLauncher 用于启动相机并接收结果
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            handleVideoResult()
        } else {
            // Any result code other than RESULT_OK counts as a cancel, so the file reserved for
            // this attempt is deleted and the reference cleared.
            tvStatus.text = "录制已取消"
            outputFile?.delete()
            outputFile = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_2)

        bindViews()
        setupListeners()
    }

    private fun bindViews() {
        btnRecord = findViewById(R.id.btn_record)
        tvStatus = findViewById(R.id.tv_status)

        // 添加返回按钮功能
        findViewById<ImageView>(com.doris.media.picker.R.id.back).setOnClickListener {
            finish()
        }

        tvStatus.text = "准备录制"
    }

    private fun setupListeners() {
        btnRecord.setOnClickListener {
            startRecording()
        }
    }

    private fun startRecording() {
        tvStatus.text = "正在启动相机..."

        try {
            // 创建输出文件
            outputFile = createOutputFile()
            // The authority must match the manifest's FileProvider. getUriForFile throws if the
            // file lies outside the provider's configured paths, and that exception lands in the
            // catch below.
            val videoUri = FileProvider.getUriForFile(
                this,
                "${applicationContext.packageName}.fileprovider",
                outputFile!!
            )

            val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                // The clip is limited to 20 seconds, and quality 1 requests high quality. The
                // grant flags let the camera app write to the content URI.
                putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20)
                putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }

            // 检查是否存在接收此意图的应用
            if (takeVideoIntent.resolveActivity(packageManager) != null) {
                // 启动意图
                resultLauncher.launch(takeVideoIntent)
            } else {
                Toast.makeText(
                    this,
                    "未找到相机应用",
                    Toast.LENGTH_SHORT
                ).show()
                tvStatus.text = "错误：未找到相机应用"
            }
        } catch (e: Exception) {
            // This catch covers failures from creating the file or the URI. outputFile may already
            // hold a path at this point even though nothing was launched.
            tvStatus.text = "创建文件失败: ${e.message}"
            Toast.makeText(
                this,
                "创建文件失败: ${e.message}",
                Toast.LENGTH_LONG
            ).show()
            Log.e("Camera2Activity", "文件创建错误", e)
        }
    }

    private fun createOutputFile(): File {
        val outputDir = getOutputDir()
        // With Locale.US the timestamp digits stay ASCII. Two recordings started in the same
        // second get the same name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return File(outputDir, "VID_$timeStamp.mp4")
    }

    /**
     * On Android 10 and later it uses the app-specific Movies directory, falling back to internal
     * filesDir when external storage is unavailable. Older versions use a folder named after the
     * app_name string under external storage, and the result of mkdirs is not checked.
     */
    private fun getOutputDir(): File {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用应用专属目录
            getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: filesDir
        } else {
            // 旧版本使用公共目录
            File(
                Environment.getExternalStorageDirectory(),
                "Movies/${getString(org.litepal.R.string.app_name)}"
            ).apply { mkdirs() }
        }
    }

    /**
     * Called on the main thread from the result callback. The existence and non-zero length checks
     * catch an OK result that left no usable file.
     */
    private fun handleVideoResult() {
        tvStatus.text = "正在处理视频..."

        val videoFile = outputFile
        if (videoFile != null) {
            // 检查文件是否存在且有效
            if (videoFile.exists() && videoFile.length() > 0) {
                // Metadata reading, the JPEG write and the database save all block, so they run on
                // IO. Each UI update switches back to Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // 创建缩略图
                        val thumbnailPath = extractThumbnail(videoFile.absolutePath)

                        // A null path means extractThumbnail failed and logged the error itself.
                        // In that case nothing is saved and the activity stays open.
                        if (thumbnailPath != null) {
                            // 保存到数据库
                            VideoItem(
                                videoFile.absolutePath,
                                thumbnailPath,
                                Date(),
                                durationMs,
                                formatDuration(durationMs)
                            ).save()

                            withContext(Dispatchers.Main) {
                                tvStatus.text = "视频保存成功！"
                                Toast.makeText(
                                    this@Camera2Activity,
                                    "视频已保存: ${videoFile.name}",
                                    Toast.LENGTH_SHORT
                                ).show()

                                // The activity finishes only after a successful save. Every
                                // failure path leaves it open so the user can record again.
                                finish()
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                tvStatus.text = "缩略图创建失败"
                                Toast.makeText(
                                    this@Camera2Activity,
                                    "缩略图创建失败",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            tvStatus.text = "视频处理失败: ${e.message}"
                            Toast.makeText(
                                this@Camera2Activity,
                                "视频处理失败: ${e.message}",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        Log.e("Camera2Activity", "视频处理失败", e)
                    }
                }
            } else {
                tvStatus.text = "视频文件无效或为空"
                Toast.makeText(
                    this,
                    "视频文件无效或为空",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            tvStatus.text = "未找到视频文件"
            Toast.makeText(
                this,
                "未找到视频文件",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Returns the thumbnail's absolute path, or null on any failure. As a side effect it updates
     * durationMs. The frame comes from getFrameAtTime with no arguments and is saved as JPEG at
     * quality 85 in the same output directory, so VID_x.mp4 gives VID_x_thumb.jpg.
     */
    @SuppressLint("RestrictedApi")
    private fun extractThumbnail(videoPath: String): String? {
        val retriever = MediaMetadataRetriever()
        var thumbnailPath: String? = null

        try {
            retriever.setDataSource(videoPath)

            // 获取视频时长
            val timeString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The duration metadata is a string of milliseconds. A null or non-numeric value falls
            // back to 0.
            durationMs = timeString?.toLongOrNull() ?: 0

            // 获取一帧作为缩略图
            retriever.frameAtTime?.let { bitmap ->
                // 创建缩略图文件
                val thumbnailFile = File(getOutputDir(), "${File(videoPath).nameWithoutExtension}_thumb.jpg")

                // 保存缩略图
                thumbnailFile.outputStream().use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
                }

                // 返回缩略图路径
                thumbnailPath = thumbnailFile.absolutePath
            }
        } catch (e: Exception) {
            // Exceptions are logged and swallowed. thumbnailPath is assigned only after the
            // compress call returns, so a failure here leaves the result null.
            Log.e("Thumbnail", "创建缩略图失败", e)
        } finally {
            // Release has its own try so that a failure while releasing cannot replace the return
            // value with an exception.
            try {
                retriever.release()
            } catch (e: Exception) {
                Log.e("Thumbnail", "释放MediaMetadataRetriever失败", e)
            }
        }

        return thumbnailPath
    }

    /**
     * The third field is hundredths of a second, not milliseconds. For example, 83456 ms gives
     * totalSeconds 83, minutes 1, seconds 23 and 456/10 = 45, so the result is "01:23:45". Minutes
     * above 99 take more than two digits.
     */
    private fun formatDuration(durationMs: Long): String {
        val totalSeconds = durationMs / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        val milliseconds = (durationMs % 1000) / 10
        return String.format("%02d:%02d:%02d", minutes, seconds, milliseconds)
    }
}
