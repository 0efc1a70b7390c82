/*
 * Increments the activity's selectedIndex each time a channel belonging to one of the given
 * services is refreshed.
 */
package com.cyrovio.wallet.ui

import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.interfaces.IRefreshChannel
import com.cyrovio.wallet.entity.ServiceInfo

class ServiceChannelRefreshListener(
    private val services: List<ServiceInfo>,
    private val activity: SelectServiceComposeActivity,
) : IRefreshChannel {
    override fun onRefreshChannel(channel: WKChannel?, isEnd: Boolean) {
        // Null channels are ignored. Each refresh whose channelID matches any serviceId adds
        // exactly one, even when the same channel is refreshed repeatedly.
        if (channel == null) return
        if (services.any { it.serviceId == channel.channelID }) {
            activity.selectedIndex++
        }
    }
}
