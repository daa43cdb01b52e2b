/*
 * Shows either a map of people and groups or a pull-to-refresh list of nearby friends, swapping
 * one of them into the ll_content container from a toggle in the title bar. Both the MapView and
 * the list are built once in onCreate, before any view exists, and outlive view recreation:
 * onViewCreated attaches the one matching mode, and onDestroyView detaches it. A finished camera
 * move far enough from the last loaded position requests markers, which replace everything on the
 * map. Location results arrive as LocationEvent on the event bus; they recenter the map and reload
 * the friend list. Fragment lifecycle callbacks are forwarded to the MapView.
 */
package cn.com.nd.mzorkbox.fragment

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.LinearLayoutCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.nd.mzorkbox.R
import cn.com.nd.mzorkbox.adapter.NearbyFriendListAdapter
import cn.com.nd.mzorkbox.api.ApiHolder
import cn.com.nd.mzorkbox.base.BaseFragment
import cn.com.nd.mzorkbox.entity.FriendInfo
import cn.com.nd.mzorkbox.event.LocationEvent
import cn.com.nd.mzorkbox.event.NavigateEvent
import cn.com.nd.mzorkbox.loader.subscribeResult
import cn.com.nd.mzorkbox.pojo.MapMarker
import cn.com.nd.mzorkbox.repository.LocationHelper
import cn.com.nd.mzorkbox.rx.EventBus

import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.AMapOptions
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.tbruyelle.rxpermissions2.RxPermissions

import jp.wasabeef.glide.transformations.CropCircleTransformation

import io.reactivex.android.schedulers.AndroidSchedulers

import android.widget.LinearLayout

class MapFragment : BaseFragment() {
    /**
     * Each getter looks its view up by id through findCachedView on every read, so it can only be
     * used while the fragment's view exists.
     */
    private val rl_title_bar get() = findCachedView(R.id.rl_title_bar) as RelativeLayout
    private val tv_back get() = findCachedView(R.id.tv_back) as TextView
    private val tv_title get() = findCachedView(R.id.tv_title) as TextView
    private val ll_content get() = findCachedView(R.id.ll_content) as LinearLayout
    private val iv_location get() = findCachedView(R.id.iv_location) as ImageView

    companion object {

        /**
         * The value of mode decides which content onViewCreated attaches and what toggleMode
         * switches to.
         */
        private const val MODE_MAP = 1

        private const val MODE_FRIENDS = 2

        /**
         * Marker types sent with MapMarker. A head marker is one person. A city marker is a group
         * labelled by city, and any other type is labelled by province.
         */
        private const val TYPE_HEAD = 0

        private const val TYPE_CITY = 1

        /**
         * Zoom used for the starting camera, for recentering on a location fix and for zooming
         * into a clicked group marker.
         */
        private const val DEFAULT_ZOOM = 15f

        fun newInstance(): MapFragment {
            val args = Bundle()
            val fragment = MapFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Starts on the friend list. Because it is a field, it keeps the chosen mode across view
     * recreation.
     */
    private var mode = MODE_FRIENDS

    private lateinit var mapView: MapView

    private lateinit var refreshLayout: SwipeRefreshLayout

    private lateinit var aMap: AMap

    /**
     * Recreated by initTitleBar for every new layout. Its background shows the icon of the mode a
     * click switches to.
     */
    private lateinit var checkView: View

    /**
     * Camera position that markers were last loaded for. It stays null until the map's first
     * camera move finishes.
     */
    private var cameraPosition: CameraPosition? = null

    private lateinit var adapter: NearbyFriendListAdapter

    init {
        setPageName("MapFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    /**
     * Runs from onCreate, so the MapView exists before any layout does. With a cached location the
     * camera starts there at DEFAULT_ZOOM with no tilt or bearing; otherwise the MapView's default
     * camera is used.
     */
    private fun initMapView(savedInstanceState: Bundle?) {
        val locationData: AMapLocation? = LocationHelper.instance.getLastLocation()
        if (locationData != null) {
            val aMapOptions = AMapOptions()
            val cameraPosition = CameraPosition(LatLng(locationData.latitude, locationData.longitude), DEFAULT_ZOOM, 0.0f, 0.0f)
            aMapOptions.camera(cameraPosition)
            mapView = MapView(context, aMapOptions)
        } else {
            mapView = MapView(context)
        }
        // Must run before initMap reads mapView.map.
        mapView.onCreate(savedInstanceState)
    }

    /**
     * Head markers are added asynchronously, only after Glide delivers or fails the avatar, so
     * they can appear after the my-location marker. City and province markers are added at once,
     * with zIndex 2, above the my-location marker's 1.
     */
    private fun addMarker2(d: MapMarker) {
        val markerOption = MarkerOptions()
        markerOption.position(LatLng(d.latitude, d.longitude))
        if (d.type == TYPE_HEAD) {
            val actualContext = context
            Glide.with(this)
                    .load(d.headIcon)
                    .transform(CropCircleTransformation(actualContext))
                    .into(object : SimpleTarget<GlideDrawable>() {
                        override fun onResourceReady(resource: GlideDrawable, glideAnimation: GlideAnimation<in GlideDrawable>) {
                            val imageView = ImageView(actualContext)
                            // The avatar is cropped to a circle and drawn 64dp square; a failed
                            // load uses the default head image at the same size.
                            val size = actualContext!!.getResources().getDimensionPixelSize(R.dimen.const_64dp)
                            imageView.setLayoutParams(FrameLayout.LayoutParams(size, size))
                            imageView.setImageDrawable(resource)
                            markerOption.icon(BitmapDescriptorFactory.fromView(imageView))
                            // Attaching d to the marker lets the click listener read the MapMarker
                            // back.
                            aMap.addMarker(markerOption).`object` = d
                        }

                        override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                            super.onLoadFailed(e, errorDrawable)
                            val imageView = ImageView(actualContext)
                            val size = actualContext!!.getResources().getDimensionPixelSize(R.dimen.const_64dp)
                            imageView.setLayoutParams(FrameLayout.LayoutParams(size, size))
                            imageView.setImageResource(R.mipmap.icon_default_head)
                            markerOption.icon(BitmapDescriptorFactory.fromView(imageView))
                            aMap.addMarker(markerOption).`object` = d

                        }
                    });
        } else {
            val textView = TextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            textView.setBackgroundResource(android.R.color.holo_blue_dark)
            if (d.type == TYPE_CITY) {
                // The label is name, count and the unit joined with no spaces; for example, city
                // "Hefei" with number 12 gives "Hefei12人".
                textView.setText(d.city + d.number + "人")
            } else {
                textView.setText(d.province + d.number + "人")
            }
            markerOption.icon(BitmapDescriptorFactory.fromView(textView))
            markerOption.zIndex(2.0f)
            aMap.addMarker(markerOption).`object` = d
        }
    }

    /**
     * Sends longitude before latitude. The request is bound to the lifecycle. The first callback
     * only stops the spinner; the second gives the list to the adapter and then stops the spinner.
     */
    private fun loadNearbyFriends(location: AMapLocation) {
        val l = location.longitude
        val r = location.latitude
        val observable = ApiHolder.service.getFriendsInfoWithPositions(l, r).compose(bindToLifecycle())
        observable.subscribeResult({
            refreshLayout.setRefreshing(false)
        }, {
            adapter.setFriends(it!!)
            refreshLayout.isRefreshing = false
        })
    }

    // Moved enough to reload: zoom changed by more than 1 or the target by more than 0.01 degrees.
    private fun isCameraMoved(cameraPosition: CameraPosition): Boolean {
        // Each axis is checked in both directions using strict comparisons. A zoom change from 15
        // to 13.5 (1.5) counts as a move, while a latitude change of 0.005 or a zoom change of
        // exactly 1 does not. The stored position must be non-null, which the caller checks first.
        return this.cameraPosition!!.zoom - cameraPosition.zoom > 1 || cameraPosition.zoom - this.cameraPosition!!.zoom > 1
                || cameraPosition.target.latitude - this.cameraPosition!!.target.latitude > 0.01 || this.cameraPosition!!.target.latitude -
                cameraPosition.target.latitude > 0.01
                || cameraPosition.target.longitude - this.cameraPosition!!.target.longitude > 0.01 || this.cameraPosition!!.target.longitude -
                cameraPosition.target.longitude > 0.01
    }

    /**
     * Must follow initMapView, since it takes the AMap from mapView.
     */
    private fun initMap() {
        aMap = mapView.map
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            // Only finished moves matter, so marker reloads are not triggered while a gesture is
            // still in progress.
            override fun onCameraChange(cameraPosition: CameraPosition) {

            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                // The first finished move always loads. Later moves load only past the threshold,
                // and since the new position is stored, the threshold is measured from the last
                // loaded position. Programmatic animateCamera calls end up here too.
                if (this@MapFragment.cameraPosition == null || isCameraMoved(cameraPosition)) {
                    this@MapFragment.cameraPosition = cameraPosition
                    loadMarkers()
                }
            }
        })
        aMap.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            // Returns true only for markers carrying a MapMarker. The my-location marker has none,
            // so the map's default click handling still applies to it.
            override fun onMarkerClick(marker: Marker?): Boolean {
                var consume = false
                if (marker!!.`object` != null) {
                    val mapMarker = marker.`object` as MapMarker
                    if (mapMarker.type == TYPE_HEAD) {
                        EventBus.INSTANCE.post(NavigateEvent(PlayerInfoFragment.Factory.newInstance(mapMarker.id)))
                    } else {
                        // Zooming into a group moves the camera. When that move finishes it
                        // normally passes the threshold and reloads the markers for the new area.
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(mapMarker.latitude, mapMarker.longitude), DEFAULT_ZOOM))
                    }
                    consume = true
                }
                return consume
            }
        })
    }

    /**
     * Needed after every aMap.clear(), which also removes this marker. Nothing is drawn when no
     * location is cached.
     */
    private fun addMyLocationMarker() {
        val location = LocationHelper.instance.getLastLocation()
        if (location != null) {
            val option = MarkerOptions()
            option.zIndex(1.0f)
            option.position(LatLng(location.latitude, location.longitude))
            option.icon(BitmapDescriptorFactory.fromResource(R.mipmap.my_location))
            aMap.addMarker(option)
        }
    }

    /**
     * Reads the stored camera position, so it runs only after onCameraChangeFinish has set it. The
     * result callback clears the whole map and redraws; an empty result leaves only the
     * my-location marker.
     */
    private fun loadMarkers() {
        val longitude = cameraPosition!!.target.longitude
        val latitude = cameraPosition!!.target.latitude
        val zoom = cameraPosition!!.zoom
        ApiHolder.service.getMapMarkers(longitude, latitude, zoom).subscribeResult {
            aMap.clear()
            if (it.isNotEmpty()) {
                for (marker in it) {
                    addMarker2(marker)
                }
            }
            addMyLocationMarker()
        }
    }

    /**
     * Asks only for coarse location. When it is granted, startLocation is called, and fixes come
     * back as LocationEvent to the subscription set up in onCreate. Runs from onCreate and from
     * the iv_location button.
     */
    private fun requestLocationPermission() {
        RxPermissions(activity)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe {
                    if (it) {
                        LocationHelper.instance.startLocation()
                    } else {
                        Toast.makeText(context, "需要开启位置信息权限", Toast.LENGTH_SHORT)
                                .show()
                    }
                }
    }

    /**
     * Runs for every new layout. The 32dp toggle view is pinned to the right of the title bar and
     * centered vertically.
     */
    private fun initTitleBar() {
        val resources = resources
        tv_title.text = "地图交友"
        tv_back.setOnClickListener {
            activity!!.onBackPressed()
        }
        checkView = View(context)
        val size = resources.getDimensionPixelSize(R.dimen.const_32dp)
        val layoutParams = RelativeLayout.LayoutParams(size, size)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        checkView.layoutParams = layoutParams
        rl_title_bar.addView(checkView)
        checkView.setOnClickListener {
            toggleMode()
        }
    }

    /**
     * Runs once from onCreate. The first load happens only if a location is already cached;
     * otherwise the list waits for a LocationEvent. A refresh with no cached location just stops
     * the spinner.
     */
    private fun initFriendsList() {
        refreshLayout = SwipeRefreshLayout(context!!)
        val rv = RecyclerView(context!!)
        rv.layoutManager = LinearLayoutManager(context)
        rv.layoutParams = LinearLayoutCompat.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        adapter = NearbyFriendListAdapter()
        rv.adapter = adapter
        refreshLayout.addView(rv)
        refreshLayout.setOnRefreshListener {
            val loc = LocationHelper.instance.getLastLocation()
            if (loc != null) {
                loadNearbyFriends(loc)
            } else {
                refreshLayout.isRefreshing = false
            }
        }
        val loc = LocationHelper.instance.getLastLocation()
        if (loc != null) {
            loadNearbyFriends(loc)
        }
    }

    /**
     * Attaches the content for the mode kept from before any view recreation; on a fresh layout
     * neither content is attached yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTitleBar()
        if (mode == MODE_MAP) {
            showMap()
        } else {
            showFriendsList()
        }
        iv_location.setOnClickListener {
            requestLocationPermission()
        }
    }

    private fun toggleMode() {
        // cameraPosition is set only after the first camera move of the shown map finishes, so
        // leaving the map is refused until it has loaded once; the map itself can always be shown.
        if (mode == MODE_MAP) {
            if (cameraPosition == null) {
                Toast.makeText(context, "正在初始化，请稍后...", Toast.LENGTH_SHORT).show()
            } else {
                showFriendsList()
            }
        } else {
            showMap()
        }
    }

    /**
     * Removing the other content before adding this one keeps exactly one child in ll_content. The
     * location button is hidden because it only matters on the map.
     */
    private fun showFriendsList() {
        mode = MODE_FRIENDS
        checkView.setBackgroundResource(R.mipmap.btn_map)
        ll_content.removeView(mapView)
        ll_content.addView(refreshLayout)
        iv_location.visibility = View.GONE
    }

    private fun showMap() {
        mode = MODE_MAP
        checkView.setBackgroundResource(R.mipmap.btn_friends)
        ll_content.removeView(refreshLayout)
        ll_content.addView(mapView)
        iv_location.visibility = View.VISIBLE
    }

    /**
     * Order matters: the MapView is created, then the map listeners are set, then the list is
     * built, and only then is location subscribed to and permission requested, so events find
     * everything in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMapView(savedInstanceState)
        initMap()
        initFriendsList()
        EventBus.INSTANCE.ofType(LocationEvent::class.java)
                .compose<LocationEvent>(bindToLifecycle<LocationEvent>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    var location = it.location
                    // An errorCode of 0 is a successful fix. It recenters the map, which can
                    // trigger a marker reload, and it refreshes friends, whichever mode is shown.
                    if (location.errorCode == 0) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), DEFAULT_ZOOM))
                        loadNearbyFriends(location)
                    } else {
                        Toast.makeText(context, "定位失败", Toast.LENGTH_SHORT).show()
                    }
                }
        requestLocationPermission()
    }

    /**
     * The MapView is not managed by the fragment, so each of these callbacks forwards the matching
     * lifecycle step to it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    // The mapView and refreshLayout outlive the view. Detaching the current one lets it be added
    // to the next layout, since a View may have only one parent. The cache is cleared last, as
    // reading ll_content puts the dying view's container back into it.
    override fun onDestroyView() {
        super.onDestroyView()
        if (mode == MODE_MAP) {
            ll_content.removeView(mapView)
        } else {
            ll_content.removeView(refreshLayout)
        }
        clearViewCache()
    }
}
