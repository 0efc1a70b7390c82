package com.cyrovio.wallet.ui.redpacket
