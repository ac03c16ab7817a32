/*
 * Forwards posts to the library event-bus wrapper and defines the message classes. Most messages
 * carry no data and signal only by their type.
 */
package com.zaltenia.event

object EventBusHelper {
    fun post(event: Any) = com.sw.basiclib.event.base.EventBusHelper.post(event)
}

class LoginStatusEvent(val isLogin: Boolean)
class SwitchMainTabEvent(val position: Int)
class VideoControlEvent(val type: Int)
class GetGoldWithdrawCheckCountEvent
class GoldWithdrawAdEvent
class MainViewEvent
class NewUserGuideEvent
class NewUserGuideRankingEvent
class NewUserGuideBagEvent
class OnlyTodayRedPacketEvent
class ResetCashListEvent
class UserAccountEvent
class VideoReadyEvent
