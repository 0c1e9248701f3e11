// Stand-in for the Kotlin Android Extensions synthetic views of layout fragment_hot (the compiler
// plugin is gone from Kotlin): each view looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_hot

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.meldazo.mendian.R
import com.meldazo.mendian.widget.FloatingActionButtonn

val Fragment.marking_fragment_title: TextView get() = requireView().findViewById<TextView>(R.id.marking_fragment_title)
val Fragment.rl_message: View get() = requireView().findViewById<View>(R.id.rl_message)
val Fragment.rl_mes: View get() = requireView().findViewById<View>(R.id.rl_mes)
val Fragment.marking_entershop_switch: View get() = requireView().findViewById<View>(R.id.marking_entershop_switch)
val Fragment.marking_entershop_new: View get() = requireView().findViewById<View>(R.id.marking_entershop_new)
val Fragment.fab0: FloatingActionButtonn get() = requireView().findViewById<FloatingActionButtonn>(R.id.fab0)
val Fragment.fab1: FloatingActionButtonn get() = requireView().findViewById<FloatingActionButtonn>(R.id.fab1)
val Fragment.fab2: FloatingActionButtonn get() = requireView().findViewById<FloatingActionButtonn>(R.id.fab2)
val Fragment.fab_yingxiao: FloatingActionButtonn get() = requireView().findViewById<FloatingActionButtonn>(R.id.fab_yingxiao)
val Fragment.fab_qiangdan: FloatingActionButtonn get() = requireView().findViewById<FloatingActionButtonn>(R.id.fab_qiangdan)
val Fragment.fab_xiansuo: FloatingActionButtonn get() = requireView().findViewById<FloatingActionButtonn>(R.id.fab_xiansuo)
val Fragment.mViewPager: ViewPager get() = requireView().findViewById<ViewPager>(R.id.mViewPager)
val Fragment.mTabLayout: TabLayout get() = requireView().findViewById<TabLayout>(R.id.mTabLayout)
val Fragment.rv_prize_info: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_prize_info)
val Fragment.tv_mes_02: TextView get() = requireView().findViewById<TextView>(R.id.tv_mes_02)
val Fragment.tv_mes_04: TextView get() = requireView().findViewById<TextView>(R.id.tv_mes_04)
val Fragment.tv_mesage_05: View get() = requireView().findViewById<View>(R.id.tv_mesage_05)
