/*
 * Holds the device's latest location and the address geocoded from it in one shared instance.
 * startLocationUpdates picks a provider, registers locationListener and seeds the state from the
 * last known location. Each fix, whether seeded or delivered to the listener, goes through
 * updateAddress, which replaces the address only when geocoding returns a result. The getters read
 * these two fields and fall back to 0 or an empty string when nothing has been obtained yet, so
 * they can be called before or without startLocationUpdates.
 */
package app.ad.sdk.lifecycle;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.ad.sdk.ActivityStackManager;

import java.util.List;
import java.util.Locale;

/**
 * 位置跟踪工具类，采用单例模式管理位置监听和地址获取。
 * <p>
 * 主要功能：
 * <ul>
 *   <li>启动定位监听（网络定位 / GPS 定位）</li>
 *   <li>获取最近一次定位的经纬度</li>
 *   <li>将经纬度转换为地址信息（行政区划、具体地址等）</li>
 * </ul>
 * </p>
 */
public class LocationTracker {

    /** 最近一次定位对象 */
    private Location lastLocation;

    /** 解析后的地址对象 */
    private Address address;

    /**
     * 私有构造函数，防止外部直接实例化，保证单例模式。
     */
    private LocationTracker() {
    }

    /**
     * 获取 LocationTracker 单例实例。
     *
     * @return LocationTracker 实例
     */
    public static LocationTracker getInstance() {
        return InstanceHolder.instance;
    }

    /** 获取地址第一行，无地址数据时返回空字符串 */
    public String getAddressLine() {
        return (address != null) ? address.getAddressLine(0) : "";
    }

    /** 获取最近一次定位的经度，无定位数据时返回 0 */
    public Double getLongitude() {
        // The int 0 is promoted to 0.0 and boxed, so this never returns null; getLatitude behaves
        // the same way.
        return (lastLocation != null) ? lastLocation.getLongitude() : 0;
    }

    /** 获取省级行政区划名称，无地址数据时返回空字符串 */
    public String getAdminArea() {
        return (address != null) ? address.getAdminArea() : "";
    }

    /** 位置变化监听器，最短间隔 3 秒、最小距离 1 米 */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onLocationChanged(Location location) {
            // Every fix replaces lastLocation, but the address changes only when geocoding the new
            // fix succeeds.
            lastLocation = location;
            updateAddress(lastLocation);
        }
    };

    /**
     * 启动定位监听，并用最近一次已知位置更新地址信息。
     * <p>
     * 优先使用网络定位，不可用时使用 GPS；Android 6.0 及以上需已授予定位权限。
     * </p>
     */
    public void startLocationUpdates() {
        LocationManager locationManager = (LocationManager) ActivityStackManager.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Network is used whenever it is among the enabled providers; otherwise GPS is chosen even
        // if it is disabled.
        String provider = locationManager.getProviders(true).contains(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both fine and coarse permissions are required; if either is missing, nothing is
            // registered and the getters keep returning their defaults.
            if (ContextCompat.checkSelfPermission(ActivityStackManager.getApplication(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ActivityStackManager.getApplication(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Updates arrive at least 3000 ms apart and only after moving at least 1 metre.
                locationManager.requestLocationUpdates(provider, 3000, 1, locationListener);
                // This can be null when the provider has no cached fix; lastLocation is then
                // cleared, while updateAddress keeps the previous address.
                lastLocation = locationManager.getLastKnownLocation(provider);
                updateAddress(lastLocation);
            }
        } else {
            locationManager.requestLocationUpdates(provider, 3000, 1, locationListener);
            lastLocation = locationManager.getLastKnownLocation(provider);
            updateAddress(lastLocation);
        }
    }

    /** 获取最近一次定位的纬度，无定位数据时返回 0 */
    public Double getLatitude() {
        return null != lastLocation ? lastLocation.getLatitude() : 0;
    }

    /**
     * 更新地址信息，解析失败时保留之前的地址
     */
    private void updateAddress(Location location) {
        List<Address> list = null;
        if (null != location) {
            try {
                Geocoder geoCoder = new Geocoder(ActivityStackManager.getApplication(), Locale.getDefault());
                // Asks for at most one result; any exception leaves list null, so the address
                // stays unchanged.
                list = geoCoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (null != list && !list.isEmpty()) {
            address = list.get(0);
        }
    }

    /** 获取市级行政区划名称 */
    public String getLocality() {
        // Like the other address getters, this reads the first geocoder result and returns "" when
        // there is none yet.
        return (address != null) ? address.getLocality() : "";
    }

    /**
     * 单例持有者，使用静态内部类实现延迟加载的线程安全单例。
     */
    private static class InstanceHolder {
        private final static LocationTracker instance = new LocationTracker();
    }
}
