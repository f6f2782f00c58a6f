/*
 * Lets the user drill through the area tree from api/area in a three-column grid docked at the
 * screen bottom. The fetched top level and each chosen node's children pass through showList,
 * which swaps both the level held in cities and the adapter rows. A click on an entry with
 * children drills down. A click on a leaf closes the dialog and hands its area_id and name to
 * action.
 */
package com.callevex.ballen.home.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.callevex.ballen.home.dialog.adapter.AdapterShaiXuan
import com.sollazo.main.databinding.DialogChooseCityBinding
import com.veldenor.appframework.data.CityBean
import com.veldenor.appframework.data.ShaiXuan
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer

/**
 * Picks a province, then one of its cities (api/area), and hands back (area_id, name); shown at the bottom.
 */
open class ChooseCityDialog(val action: (code: Int, name: String) -> Unit) : DialogFragment() {
    /**
     * The level currently on screen. A click position indexes into it, so it must stay in the same
     * order as the adapter rows; showList sets both together.
     */
    private var cities: List<CityBean> = emptyList()
    /**
     * Lazy, so the click listener is attached once, on first use in onCreateView.
     */
    private val adapter by lazy {
        AdapterShaiXuan().apply {
            setOnItemClickListener { _, _, position ->
                val city = cities[position]
                // A province with children replaces the grid with its cities. There is no step
                // back up to the parent level.
                if (city.children.isNotEmpty()) {
                    showList(city.children)
                } else {
                    // Dismisses before calling action. The AllowingStateLoss form does not throw
                    // if the host state is already saved.
                    dismissAllowingStateLoss()
                    action(city.area_id, city.name)
                }
            }
        }
    }

    private fun showList(list: List<CityBean>) {
        cities = list
        adapter.setList(list.map { ShaiXuan(it.area_id, it.name) })
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable(0))
            // Assigning attributes back pushes the changed width and gravity to the window;
            // editing the returned params alone would not apply them.
            attributes = attributes.also {
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.gravity = Gravity.BOTTOM
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogChooseCityBinding.inflate(inflater, container, false)
        binding.rvCity.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvCity.adapter = adapter
        // The area request starts on every view creation, and its result resets the grid to the
        // top level.
        httpRequest({ httpServer.area() }) { showList(it) }
        return binding.root
    }
}
