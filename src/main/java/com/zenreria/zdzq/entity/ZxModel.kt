package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/** One sound: content is the audio address, imgPath the cover. */
data class ZxModel(
    var title: String? = null,
    var content: String = "",
    var imgPath: String = ""
) : LitePalSupport()
