/*
 * Typed wrappers over the shared preferences file: a generic cache call that writes Long, Int or
 * Boolean values, and small objects for guide flags, withdraw counts and a widget reminder. Unset
 * flags read false and unset counts read 0.
 */
package com.zaltenia.cache

import com.sw.basiclib.cache.Sp

object LocalCache {
    fun getLong(key: String, default: Long) = Sp.get().getLong(key, default)

    fun getInt(key: String) = Sp.get().getInt(key, 0)

    fun getBoolean(key: String) = Sp.get().getBoolean(key, false)

    fun cache(key: String, value: Any) = Sp.get().edit().apply {
        // cache("x", 3) stores an Int and cache("x", 3L) stores a Long. Readers must use the
        // matching getter, because preferences throw on a mismatched type. Any other value type
        // matches no branch, so nothing is written.
        when (value) {
            is Long -> putLong(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
        }
    }.apply()
}

object SpGuide {
    fun getGuide() = LocalCache.getBoolean("guide")
    fun setGuide() = LocalCache.cache("guide", true)
    fun getRankingGuide() = LocalCache.getBoolean("ranking_guide")
    fun setRankingGuide() = LocalCache.cache("ranking_guide", true)
    fun getRankingBagGuide() = LocalCache.getBoolean("ranking_bag_guide")
    fun setRankingBagGuide() = LocalCache.cache("ranking_bag_guide", true)
    fun getHasBagItem() = LocalCache.getBoolean("has_bag_item")
}

object SpGoldWithdraw {
    fun getGoldWithdraw() = LocalCache.getInt("gold_withdraw")
    fun setGoldWithdraw(count: Int) = LocalCache.cache("gold_withdraw", count)
}

object SpRedWithdraw {
    fun getRedWithdraw() = LocalCache.getInt("red_withdraw")
    fun setRedWithdraw(count: Int) = LocalCache.cache("red_withdraw", count)
}

object SpWidgetNotify {
    fun getReminder() = LocalCache.getBoolean("widget_reminder")
    fun setReminder(reminder: Boolean) = LocalCache.cache("widget_reminder", reminder)
}
