package com.zaltenia.module.main.video.helper

import com.sw.basiclib.cache.user.SpUser
import com.zaltenia.extensions.dec2Str

object VideoHelper {
    fun getGoldMoney() = dec2Str(SpUser.getGold() / 10000.0)
}
