package com.cyrovio.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base of the view-binding fragments. The arguments bundle goes to getDataBundle before the view
 * is built; the binding made by getViewBinding becomes the fragment's view, then initView,
 * initData and initListener run in that order.
 */
abstract class WKBaseFragment<VB : ViewBinding> : Fragment() {

    // The backing field is public, so Java subclasses read wkVBinding directly.
    lateinit var wkVBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { getDataBundle(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        wkVBinding = getViewBinding()
        return wkVBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    /** Inflates this fragment's binding. */
    abstract fun getViewBinding(): VB

    /** Reads the fragment arguments; called only when there are any. */
    open fun getDataBundle(bundle: Bundle) {}

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    /** Gives recyclerView a vertical list layout and the adapter. */
    open fun initAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }
}
