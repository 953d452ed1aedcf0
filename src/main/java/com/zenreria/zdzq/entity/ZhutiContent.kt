/*
 * LitePal-stored option line. Its fields start as empty strings and 0 until they are set or
 * loaded.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/** One option line of the theme titled title; rows saved together share ztSysId. */
class ZhutiContent : LitePalSupport() {
    var content: String = ""
    var ztSysId: Long = 0
    var title: String = ""
}
