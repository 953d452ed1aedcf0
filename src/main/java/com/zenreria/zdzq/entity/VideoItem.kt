package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport
import java.util.Date

/** A recorded video with its thumbnail file. */
class VideoItem(
    var path: String = "",
    var thumbPath: String = "",
    var date: Date = Date(),
    var durationMs: Long = 0,
    var durationStr: String = ""
) : LitePalSupport()
