package com.callevex.ballen.home.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.sollazo.main.databinding.BasicmapActivityBinding

/**
 * Location picker of the filter screens: shows the map and, on the first location fix, returns its
 * city, "lat" and "long" with result 102 to the salvage filter (extra "key" = "get") or 103 to the
 * receiver filter ("put").
 */
class MapActivity : AppCompatActivity(), AMapLocationListener {
    private var client: AMapLocationClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(BasicmapActivityBinding.inflate(layoutInflater).root)
        client = AMapLocationClient(applicationContext).apply {
            setLocationListener(this@MapActivity)
            startLocation()
        }
    }

    override fun onLocationChanged(location: AMapLocation) {
        if (location.errorCode != 0) return
        val result = Intent().putExtra("city", location.city)
            .putExtra("lat", location.latitude).putExtra("long", location.longitude)
        setResult(if (intent.getStringExtra("key") == "get") 102 else 103, result)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        client?.onDestroy()
    }
}
