/*
 * Shows the lobby as Compose content inside a ComposeView and decides what the system back button
 * does there. The view model comes from the activity's ViewModelProvider, so its loading and
 * search state is shared with anything else in that activity using it. onResume turns off loading
 * once, when needsRefresh is set. Back presses go through one callback: they are ignored while
 * loading, close the search when it is open, and otherwise finish the activity.
 */
package com.cyrovio.live.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.h1_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cyrovio.base.ui.components.l8.Slot
import com.cyrovio.live.viewmodel.LobbyViewModel
import kotlinx.coroutines.launch

/**
 * 大厅 Fragment：以 Compose 渲染大厅，并在 Fragment 可见时拦截返回键。
 */
class LobbyFragment : Fragment() {
    /**
     * Resolved on first access, which must come after the fragment is attached, because
     * requireActivity throws otherwise.
     */
    val viewModel:
        LobbyViewModel by lazy {
            ViewModelProvider(requireActivity())[LobbyViewModel::class.java]
        }

    /** 置位后，下次 onResume 时复位并调用一次 [LobbyViewModel.setLoading] */
    var needsRefresh = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(
            h1_2.b,
        )
        setContent {
            // The lobby's compiled content: opening a room (LiveRoomCallback 5) sets needsRefresh, so that
            // coming back to the lobby clears loading in onResume.
            Slot(LobbyContentLambda(this@LobbyFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // Cleared before the call, so one refresh request resets loading only once and not on
            // every later resume.
            needsRefresh = false
            viewModel.setLoading(false)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Created enabled and never disabled here, so while the view exists it receives every back
        // press routed to it.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Branch order matters: loading wins over an open search, so back does nothing
                // until the request ends.
                when {
                    // 请求进行中只吞掉返回
                    viewModel.loading.value ->
                        Log.d(
                            "LbBack",
                            "Fragment cb -> swallow (loading)",
                        )
                    viewModel.searchActive.value -> {
                        viewModel.closeSearch()
                        Log.d(
                            "LbBack",
                            "Fragment cb -> closeSearch",
                        )
                    }
                    else -> {
                        Log.d(
                            "LbBack",
                            "Fragment cb -> finish",
                        )
                        requireActivity().finish()
                    }
                }
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // registered again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback,
        )
        Log.d(
            "LbBack",
            "Fragment cb registered (lifecycle=${viewLifecycleOwner.lifecycle.currentState})",
        )
        // Logging only; collection stops when the view lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { isBusy ->
                Log.d(
                    "LbBack",
                    "loading=$isBusy, cb enabled=${callback.isEnabled}",
                )
            }
        }
    }
}
