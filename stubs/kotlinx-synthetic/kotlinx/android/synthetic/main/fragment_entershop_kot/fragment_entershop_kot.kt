// Stand-in for the Kotlin Android Extensions synthetic views of layout fragment_entershop_kot (the
// compiler plugin is gone from Kotlin): each view looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_entershop_kot

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meldazo.mendian.R

val Fragment.srlone: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.srlone)
val Fragment.marking_fragment_recyclerViewone: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.marking_fragment_recyclerViewone)
