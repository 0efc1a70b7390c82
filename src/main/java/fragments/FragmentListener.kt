package fragments

import androidx.fragment.app.f0_2

/** Told when a request manager is attached to an activity's fragments. */
interface FragmentListener {
    fun onAttach(fragmentManager: f0_2?)
}
