package com.aldenex.wifimaster;

import chip.cpu.sys.TopApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

/**
 * Stateless static methods. Every value they compute is discarded, so a call matters only for what
 * the called library method does itself.
 */
public class DeviceProbe {
   public static void parseUuidAndClearCalendar() {
      Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Calendar.getInstance().before(new Object());
      UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Calendar.getInstance().clear(123);
   }

   public static void consoleAndCalendarBefore() {
      System.console();
      System.console();
      Calendar.getInstance().before(new Object());
   }

   /**
    * Thread.getAllStackTraces() snapshots every live thread; saveCrashInfo calls this method twice
    * when FeatureFlags.enabled is set.
    */
   public static void formatNowAndStackTraces() {
      Objects.hash(null);
      SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
      System.getenv("abc");
      Thread.getAllStackTraces();
   }

   public static void notifyCalendarAndCompiler() {
      Calendar.getInstance().notifyAll();
      Compiler.disable();
      Thread.yield();
      UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Compiler.command(new Object());
   }

   /**
    * Objects.hashCode and Objects.nonNull only compute a value, so this method has no observable
    * effect.
    */
   public static void hashMarker() {
      Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

   public static void packagesAndConsole() {
      Package.getPackages();
      System.console();
   }

   public static void compilerCommand() {
      Compiler.command(new Object());
   }

   public static void disableTopAppWarning() {
      TopApp.disableHiddenWarningShow();
      Thread.getAllStackTraces();
      TopApp.getFuse();
   }

   public static void compileAndLoadResource() {
      System.getProperties();
      Calendar.getInstance().clear(123);
      Thread.yield();
      Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

   public static void parseMarkerDate() {
      Thread.yield();
      Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Calendar.getInstance().before(new Object());
      Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

   public static void notifyCalendar() {
      Calendar.getInstance().notifyAll();
   }

   /**
    * Objects.toString only returns a string, which is dropped here.
    */
   public static void markerToString() {
      Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

   public static void wakeCalendar() {
      Calendar.getInstance().notifyAll();
   }

   public static void inspectPackages() {
      Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      System.identityHashCode(new Object());
      Package.getPackages();
      Package.getPackage("abc");
   }

   public static void cloneCalendarWithLocale() {
      Locale.getDefault();
      Calendar.getInstance().clone();
      Compiler.command(new Object());
      Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Calendar.getInstance().before(new Object());
   }

   public static void disableCompiler() {
      Compiler.disable();
   }

   public static void readPropertiesAndCompile() {
      System.getProperties();
      ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      System.console();
   }

   public static void socketOptionsAndCalendar() {
      ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Sockets.supportedOptions(null);
      Calendar.getInstance().before(new Object());
      Calendar.getInstance().clear(123);
   }

   public static void currentThreadAndPackages() {
      Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Thread.currentThread();
      Compiler.disable();
      Package.getPackages();
   }

   public static void openMarkerResource() {
      Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

   /**
    * The one method here with visible output: a line on standard output.
    */
   public static void printMarker() {
      Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

   public static void cloneCalendarAndLocale() {
      Calendar.getInstance().clone();
      System.getenv("abc");
      Locale.getDefault();
   }

   /**
    * Thread.activeCount() is an estimate of live threads in the current group.
    */
   public static void countActiveThreads() {
      Thread.activeCount();
      ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

   public static void listPackages() {
      Package.getPackages();
   }

   public static void compareCalendarAndPackage() {
      Calendar.getInstance().equals(new Object());
      Compiler.disable();
      System.identityHashCode(new Object());
      Package.getPackage("abc");
   }

   public static void compareCalendarAndResource() {
      Calendar.getInstance().equals(new Object());
      Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

    public static void blend() {
        Objects.hashCode("blend");
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void checkCalendarAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123);
    }

    public static void checkClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void checkCurrentThread() {
        Thread.activeCount();
    }

    public static void checkDevice() {
        Thread.currentThread();
    }

    public static void checkDeviceHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkHashes() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkIsNullString() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkLocale() {
        Locale.getDefault();
    }

    public static void checkPackages() {
        Package.getPackages();
    }

    public static void checkProperties() {
        System.getProperties();
    }

    public static void checkResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void churn() {
        System.nanoTime();
    }

    public static void clearCalendarAndNameUuidStub() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123);
    }

    public static void clearCalendarAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123);
    }

    public static void clearDateState() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void clearDeviceCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void clearRootState() {
        Locale.getDefault();
    }

    public static void cloneLocaleCalendar() {
        Calendar.getInstance().clear(123); Locale.getDefault(); Calendar.getInstance().clone();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void collectEnvironmentInfo() {
        System.getenv("abc");
    }

    public static void compareObjects() {
        Objects.hashCode("compareObjects");
    }

    public static void computeStateHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void coolDown() {
        System.getProperties();
    }

    public static void disableCompilerAndYield() {
        Thread.yield(); Compiler.disable();
    }

    public static void disableOnly() {
        Compiler.disable();
    }

    public static void drift() {
        System.nanoTime();
    }

    public static void flushCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void flushSession() {
        System.nanoTime();
    }

    public static void flushState() {
        Thread.currentThread();
    }

    public static void hashDevice() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashDeviceId() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashIdentity() {
        System.identityHashCode(new Object());
    }

    public static void idle() {
        Objects.toString("idle");
    }

    public static void initDeviceProbe() {
        Locale.getDefault();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void listDevices() {
        Locale.getDefault();
    }

    public static void lockResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object());
    }

    public static void logNetworkState() {
        Objects.toString("logNetworkState");
    }

    public static void logState() {
        Thread.yield();
    }

    public static void lookupPackage() {
        Package.getPackages();
    }

    public static void nameUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void openSystemResourceStream() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepareDeviceProbe() {
        Objects.hashCode("prepareDeviceProbe");
    }

    public static void prepareDeviceState() {
        Thread.yield();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeBattery() {
        Objects.toString("probeBattery");
    }

    public static void probeBits() {
        Locale.getDefault();
    }

    public static void probeBuild() {
        Objects.toString("probeBuild");
    }

    public static void probeCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void probeClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void probeCompiler() {
        Compiler.disable();
    }

    public static void probeConsole() {
        System.console();
    }

    public static void probeDates() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeDevice() {
        Objects.hashCode("probeDevice");
    }

    public static void probeDeviceState() {
        Thread.currentThread();
    }

    public static void probeDisplay() {
        Objects.hashCode("probeDisplay");
    }

    public static void probeEncoding() {
        Objects.toString("probeEncoding");
    }

    public static void probeEnvironment() {
        System.getenv("abc");
    }

    public static void probeFormat() {
        Thread.yield();
    }

    public static void probeMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeNetwork() {
        System.getProperties();
    }

    public static void probeReflection() {
        Thread.yield();
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeSignals() {
        Thread.currentThread();
    }

    public static void probeSockets() {
        Sockets.supportedOptions(null);
    }

    public static void probeStorage() {
        System.getProperties();
    }

    public static void probeStrings() {
        Thread.currentThread();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void probeUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeYield() {
        Thread.yield();
    }

    public static void pulse() {
        System.identityHashCode(new Object());
    }

    public static void readBuildInfo() {
        Objects.toString("readBuildInfo");
    }

    public static void readCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void readDevice() {
        Objects.hashCode("readDevice");
    }

    public static void readDeviceClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void readDeviceLocale() {
        Locale.getDefault();
    }

    public static void readDeviceModel() {
        Objects.toString("readDeviceModel");
    }

    public static void readDeviceState() {
        System.getProperties();
    }

    public static void readDeviceUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readLocaleAndEnv() {
        Locale.getDefault(); System.getenv("abc");
    }

    public static void readPropertiesAndConsole() {
        System.getProperties(); System.console();
    }

    public static void readSystemEnvironment() {
        System.getenv("abc");
    }

    public static void readSystemFlags() {
        System.identityHashCode(new Object());
    }

    public static void readSystemProperties() {
        System.getProperties();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void refreshCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void refreshDeviceCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void refreshDeviceState() {
        System.getProperties();
    }

    public static void refreshState() {
        Thread.currentThread();
    }

    public static void resetDevice() {
        Thread.currentThread();
    }

    public static void resetDeviceCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void resetDeviceState() {
        System.identityHashCode(new Object());
    }

    public static void resetState() {
        System.nanoTime();
    }

    public static void rotate() {
        System.nanoTime();
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void scanPackages() {
        Package.getPackages();
    }

    public static void scatter() {
        System.nanoTime();
    }

    public static void settle() {
        System.identityHashCode(new Object());
    }

    public static void shuffle() {
        Thread.yield();
    }

    public static void spin() {
        System.getProperties();
    }

    public static void stir() {
        System.nanoTime();
    }

    public static void stringifyObjects() {
        System.nanoTime();
    }

    public static void syncDevice() {
        Thread.yield();
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void warmUp() {
        Thread.currentThread();
    }

    public static void warmUpDevice() {
        Objects.hashCode("warmUpDevice");
    }
}
