/*
 * Holds one network host found by a scan (addresses, names, a type, a list position, two flag
 * ints, per-port banner and state maps, and service and closed-port lists) and moves it through
 * Android Parcels. writeToParcel writes thirteen values in a fixed order, and the Parcel
 * constructor reads them back in that same order through readFromParcel, so the two sequences must
 * always change together. CREATOR is what Android calls to rebuild single instances and arrays.
 * Between steps, both directions and the static initializer also call routines in other classes
 * when FeatureFlags.enabled is true.
 */
package com.aldenex.wifimaster.function.antirub.network;

import android.os.Parcel;
import android.os.Parcelable;

import app.FeatureFlags;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;

import java.util.ArrayList;
import java.util.HashMap;

public class HostBean
  implements Parcelable
{
  /**
   * Raw-typed creator, assigned once at the end of the static initializer; Android looks up this
   * exact field name to unparcel the class.
   */
  public static final Parcelable.Creator CREATOR;
  public static final String EXTRA = "com.wifi.box.junior.extra";
  public static final String EXTRA_BANNERS = "com.wifi.box.junior.extra_banners";
  public static final String EXTRA_HOST = "com.wifi.box.junior.extra_host";
  public static final String EXTRA_HOSTNAME = "com.wifi.box.junior.extra_hostname";
  public static final String EXTRA_PORTS_CLOSED = "com.wifi.box.junior.extra_ports_c";
  public static final String EXTRA_PORTS_OPEN = "com.wifi.box.junior.extra_ports_o";
  public static final String EXTRA_POSITION = "com.wifi.box.junior.extra_position";
  public static final String EXTRA_SERVICES = "com.wifi.box.junior.extra_services";
  public static final String EXTRA_TIMEOUT = "com.wifi.box.junior.network.extra_timeout";
  /**
   * FLAG_NONE equals the value the no-argument constructor gives both flagsA and flagsB.
   */
  public static final int FLAG_NONE = 0;
  public static final int FLAG_ONE = 1;
  /**
   * Null by default; a null list is written as a marker and read back as null rather than as an
   * empty list.
   */
  public ArrayList<Integer> closedPorts;
  public int flagsA;
  public int flagsB;
  public String host;
  public String hostname;
  public int hostType;
  public String ip;
  public String mac;
  /**
   * Keyed by port number; stays null unless set by other code or read from a parcel that carried a
   * map.
   */
  public HashMap<Integer, String> portBanners;
  public HashMap<Integer, String> portStates;
  public int position;
  public ArrayList<Integer> services;
  public String vendor;

  static
  {
    // createFromParcel and newArray delegate to the typed helpers createHostBean and
    // newHostBeanArray, then return their results unchanged.
    Parcelable.Creator creator = new Parcelable.Creator() {
      // Builds the object through the Parcel constructor, so defaults are applied first and then
      // replaced by parcel values.
      public HostBean createHostBean(Parcel parcel) {
        HostBean hostBean = new HostBean(parcel);
        if(FeatureFlags.enabled) {
          com.aldenex.wifimaster.db.test.SystemProbe.yieldDisableThread();
        }

        return hostBean;
      }

      @Override  // android.os.Parcelable$Creator
      public Object createFromParcel(Parcel parcel) {
        HostBean hostBean = this.createHostBean(parcel);
        if(FeatureFlags.enabled) {
          com.aldenex.wifimaster.ad.runtime.RuntimeProbe.collectThreadStats();
          com.aldenex.wifimaster.constant.EnvironmentChecks.checkIsNullString();
          ChannelCleaner.cleanChannels();
          Code888.printBanner();
          com.aldenex.wifimaster.db.test.SystemProbe.calendarAndUuid();
        }

        return hostBean;
      }

      @Override  // android.os.Parcelable$Creator
      public Object[] newArray(int size) {
        // The array holds only nulls; the framework fills the slots afterwards.
        HostBean[] hostBeans = this.newHostBeanArray(size);
        if(FeatureFlags.enabled) {
          ChannelCleaner.releaseChannels();
          com.aldenex.wifimaster.ad.runtime.RuntimeProbe.refreshState();
          com.aldenex.wifimaster.DeviceProbe.printMarker();
        }

        return hostBeans;
      }

      public HostBean[] newHostBeanArray(int size) {
        return new HostBean[size];
      }
    };
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.db.DeviceProbe.uuidFromString();
      app.SystemProbe.dumpSystemInfo();
      com.aldenex.wifimaster.ad.video.loader.DeviceProbe.computeNameHash();
    }

    // CREATOR is assigned only after the creator object and the optional calls have run, so it is
    // never seen half-built from this block.
    CREATOR = creator;
  }

  /**
   * Defaults used by new HostBean() and as the starting state before unparcelling: type and
   * position 1, both flags 0, no ip or host, a zero-filled MAC string, "Unknown" name and vendor,
   * and null collections.
   */
  public HostBean() {
    this.hostType = 1;
    this.position = 1;
    this.flagsA = 0;
    this.flagsB = 0;
    this.ip = null;
    this.host = null;
    this.mac = "00:00:00:00:00:00";
    this.hostname = "Unknown";
    this.vendor = "Unknown";
    this.portBanners = null;
    this.portStates = null;
    this.services = null;
    this.closedPorts = null;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor.
    return 0;
  }

  // Reads the fields in the same order writeToParcel writes them.
  private void readFromParcel(Parcel parcel) {
    // Each value is read into a local and only then stored in its field. All thirteen fields are
    // overwritten, so a constructor default survives only if it was the value written: a hostname
    // written as null comes back null, not "Unknown".
    int hostTypeValue = parcel.readInt();
    if(FeatureFlags.enabled) {
      com.hopenebula.status.NoiseCalls.yieldAndProbeFuse();
      com.aldenex.wifimaster.db.DeviceProbe.hashDeviceState();
      com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
      com.aldenex.wifimaster.constant.EnvironmentChecks.classLoaderCalendarCheck();
      app.SystemProbe.hashUuidAndLoader();
    }

    this.hostType = hostTypeValue;
    int positionValue = parcel.readInt();
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.constant.EnvironmentChecks.printAndCloneCalendar();
      Code888.probeLocaleIdentity();
      Code888.probeLocaleIdentity();
      com.aldenex.wifimaster.DeviceProbe.printMarker();
      com.aldenex.wifimaster.ad.runtime.RuntimeProbe.loadSystemResources();
    }

    this.position = positionValue;
    // readString returns null where writeString wrote null, so ip and host keep their null
    // defaults across a round trip.
    String ipValue = parcel.readString();
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.ad.video.loader.DeviceProbe.collectThreadInfo();
    }

    this.ip = ipValue;
    String hostValue = parcel.readString();
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.constant.EnvironmentChecks.disableHiddenWarnings();
    }

    this.host = hostValue;
    String macValue = parcel.readString();
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.ad.video.loader.DeviceProbe.prepareEnvironment();
      Code888.probePackagesDateParse();
    }

    this.mac = macValue;
    String hostnameValue = parcel.readString();
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.constant.EnvironmentChecks.cloneCalendar();
      ChannelCleaner.closeChannels();
      com.aldenex.wifimaster.ad.video.loader.DeviceProbe.checkNullId();
      com.aldenex.wifimaster.ad.probe.SystemProbe.compileClassesAndOptions();
      com.aldenex.wifimaster.constant.EnvironmentChecks.probeResourceStreamAndNotify();
    }

    this.hostname = hostnameValue;
    String vendorValue = parcel.readString();
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.constant.EnvironmentChecks.parseDateAndLock();
      com.aldenex.wifimaster.ad.runtime.RuntimeProbe.logPackageInfo();
      DecoyCalls.probeUuidThreads();
      com.aldenex.wifimaster.DeviceProbe.computeStateHash();
      com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
    }

    this.vendor = vendorValue;
    // flagsB is read before flagsA to match writeToParcel; reversing either side alone would swap
    // the two values silently.
    int flagsBValue = parcel.readInt();
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.db.test.SystemProbe.isNullCheck();
      Code888.probeHashNonNull();
      com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
      com.aldenex.wifimaster.constant.EnvironmentChecks.checkIsNullString();
      com.aldenex.wifimaster.db.DeviceProbe.hashOnly();
    }

    this.flagsB = flagsBValue;
    int flagsAValue = parcel.readInt();
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.ad.runtime.RuntimeProbe.collectThreadStats();
      com.aldenex.wifimaster.ad.video.loader.DeviceProbe.collectThreadInfo();
      app.SystemProbe.holdsLockAndProps();
      ChannelCleaner.trimChannels();
    }

    this.flagsA = flagsAValue;
    // A null class loader is enough here because the map holds only Integer keys and String
    // values, which Parcel stores as built-in types.
    HashMap bannersMap = parcel.readHashMap(null);
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.ad.video.loader.DeviceProbe.hashValues();
    }

    this.portBanners = bannersMap;
    HashMap statesMap = parcel.readHashMap(null);
    if(FeatureFlags.enabled) {
      app.SystemProbe.readLocaleAndFuse();
      Code888.probeHoldsLock();
    }

    this.portStates = statesMap;
    // Lists are read with Integer's class loader; elements written as Integers come back as
    // Integers in their original order.
    ClassLoader servicesLoader = Integer.class.getClassLoader();
    if(FeatureFlags.enabled) {
      com.hopenebula.status.NoiseCalls.probeRuntime();
    }

    ArrayList servicesList = parcel.readArrayList(servicesLoader);
    if(FeatureFlags.enabled) {
      DecoyCalls.probeLocaleAndWarnings();
    }

    this.services = servicesList;
    ClassLoader closedPortsLoader = Integer.class.getClassLoader();
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
      com.aldenex.wifimaster.db.DeviceProbe.compileCommandClone();
      DecoyCalls.probeStringCompileLocale();
      com.aldenex.wifimaster.ad.video.loader.DeviceProbe.hashValues();
    }

    // closedPorts is the last value written, so it must stay the last one read.
    ArrayList closedPortsList = parcel.readArrayList(closedPortsLoader);
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
    }

    this.closedPorts = closedPortsList;
  }

  /**
   * Runs the default constructor first, then overwrites every field from the parcel; the parcel
   * must come from writeToParcel of this class, positioned at its first value.
   */
  public HostBean(Parcel parcel) {
    this();
    this.readFromParcel(parcel);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Write order: hostType, position, ip, host, mac, hostname, vendor, flagsB, flagsA,
    // portBanners, portStates, services, closedPorts; readFromParcel depends on exactly this
    // sequence.
    parcel.writeInt(this.hostType);
    if(FeatureFlags.enabled) {
      DecoyCalls.probeSocketsLocale();
    }

    parcel.writeInt(this.position);
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.ad.probe.SystemProbe.runCommand();
    }

    // writeString accepts null, so a host with no ip yet can still be parcelled.
    parcel.writeString(this.ip);
    if(FeatureFlags.enabled) {
      Code888.probeSocketCalendar();
      Code888.probeCalendarProperties();
    }

    parcel.writeString(this.host);
    if(FeatureFlags.enabled) {
      ChannelCleaner.flushChannels();
      com.aldenex.wifimaster.constant.EnvironmentChecks.clearCache();
    }

    parcel.writeString(this.mac);
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.ad.video.loader.DeviceProbe.prepareEnvironment();
      ChannelCleaner.cleanChannels();
    }

    parcel.writeString(this.hostname);
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.ad.runtime.RuntimeProbe.hashObjects();
      com.aldenex.wifimaster.ad.runtime.RuntimeProbe.checkThreadLock();
      com.aldenex.wifimaster.DeviceProbe.probeConsole();
      com.aldenex.wifimaster.ad.runtime.RuntimeProbe.getCalendarClone();
      com.hopenebula.status.NoiseCalls.clearPropertyProbe();
    }

    parcel.writeString(this.vendor);
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.db.test.SystemProbe.nonNullAndToString();
      DecoyCalls.probeLocaleState();
    }

    // flagsB is written before flagsA; this order is mirrored in readFromParcel.
    parcel.writeInt(this.flagsB);
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.constant.EnvironmentChecks.checkLockState();
      com.aldenex.wifimaster.ad.runtime.RuntimeProbe.disableWarning();
      com.hopenebula.status.NoiseCalls.probeLocaleAndResources();
    }

    parcel.writeInt(this.flagsA);
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
      com.aldenex.wifimaster.db.test.SystemProbe.calendarPackagesYield();
      com.aldenex.wifimaster.DeviceProbe.flushCache();
      app.SystemProbe.yieldAndParseDate();
    }

    // writeMap accepts a null map and records it so that readHashMap returns null; a map with
    // entries is rebuilt as a new HashMap.
    parcel.writeMap(this.portBanners);
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.db.DeviceProbe.packageDisableUuid();
      com.aldenex.wifimaster.ad.video.loader.DeviceProbe.prepareEnvironment();
      com.aldenex.wifimaster.ad.runtime.RuntimeProbe.collectDeviceInfo();
    }

    parcel.writeMap(this.portStates);
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.db.DeviceProbe.disableHashIdentity();
    }

    // writeList keeps element order, so services and closedPorts come back in the order they were
    // stored.
    parcel.writeList(this.services);
    if(FeatureFlags.enabled) {
      com.aldenex.wifimaster.ad.probe.SystemProbe.readSystemProperties();
      com.aldenex.wifimaster.db.DeviceProbe.hashAndIdentityHash();
      com.aldenex.wifimaster.ad.runtime.RuntimeProbe.clearDeviceState();
      com.aldenex.wifimaster.constant.EnvironmentChecks.formatCurrentDate();
    }

    parcel.writeList(this.closedPorts);
    if(FeatureFlags.enabled) {
      app.SystemProbe.dumpSystemInfo();
      DecoyCalls.checkObjectIsNull();
      com.aldenex.wifimaster.db.DeviceProbe.hashAndFormatDate();
      com.aldenex.wifimaster.ad.probe.SystemProbe.readSystemProperties();
      com.hopenebula.status.NoiseCalls.probeCalendarAndCompiler();
    }
  }
}
