/*
 * Records when a start happened under a key and later tells whether less than 48 hours have passed
 * since, but only when the app's channel resource equals one fixed channel name; on any other
 * channel the answer is always false. Both methods use a PrefsStore named after the key and keep
 * the time under the key plus "time".
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.qiqak.slllwrxgz.gfoxndxln.R

/**
 * 文件描述：
 * - 记录时间，并在 xiaomi 渠道下检查距记录时间是否不足 48 小时
 */

object TrialPeriodChecker {

    @SuppressLint("CommitPrefEdits")
    fun recordStartTime(mContext: Context, spStr: String) {
        val spf = PrefsStore(
            mContext, spStr
        )
        spf.putBoolean(spStr, true)
        val d = System.currentTimeMillis()
        spf.putLong(spStr + "time", d)
        Log.i("8989", "setSp: $d")
    }

    fun isWithinTrialPeriod(mContext: Context, spStr: String): Boolean {
        var result = false
        if ("xiaomi" == mContext.getString(R.string.channel)) {
            val spf = PrefsStore(
                mContext, spStr
            )
            spf.getBoolean(spStr, false)
            val f = System.currentTimeMillis()
            // 48 小时（毫秒）
            val d = 172800000
            // With no stored time the default is now, so the difference is 0 and the answer is
            // false; a start one hour ago gives 3,600,000 ms, below 172,800,000, so true.
            val sd = spf.getLong(spStr + "time", f)
            Log.i("8989", "getSP: $sd")
            val c = f - sd
            if (c < d && c != 0L) {
                result = true
            }
        }
        return result
    }
}
