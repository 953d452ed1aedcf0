// Stand-in for the MagicShow camera library's filter type.
package com.zero.magicshow.core.filter

enum class FilterType(val filterName: String) {
    NONE("原图"), WARM("暖色"), COOL("冷色"), GRAY("黑白"), SEPIA("复古")
}
