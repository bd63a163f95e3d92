package clean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class ChannelCleaner {
    public static void applyOptions() {
        Objects.toString("applyOptions");
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkChannel() {
        System.getProperties();
    }

    public static void checkChannelState() {
        Objects.toString("checkChannelState");
    }

    public static void checkFiles() {
        System.getProperties();
    }

    public static void checkPackages() {
        Package.getPackages();
    }

    public static void checkSignature() {
        System.nanoTime();
    }

    public static void churn() {
        System.nanoTime();
    }

    public static void clean() {
        Thread.yield();
    }

    public static void cleanAll() {
        Locale.getDefault();
    }

    public static void cleanAudio() {
        Objects.toString("cleanAudio");
    }

    public static void cleanBuffers() {
        Locale.getDefault();
    }

    public static void cleanCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void cleanCacheFiles() {
        Runtime.getRuntime().freeMemory();
    }

    public static void cleanCards() {
        Objects.toString("cleanCards");
    }

    public static void cleanChannel() {
        System.getProperties();
    }

    public static void cleanChannelCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void cleanChannelState() {
        System.nanoTime();
    }

    public static void cleanChannels() {
        Objects.hashCode("cleanChannels");
    }

    public static void cleanDirs() {
        Objects.toString("cleanDirs");
    }

    public static void cleanEmoji() {
        System.identityHashCode(new Object());
    }

    public static void cleanEntries() {
        Objects.toString("cleanEntries");
    }

    public static void cleanFiles() {
        Thread.yield();
    }

    public static void cleanFolders() {
        System.getProperties();
    }

    public static void cleanIcons() {
        Thread.currentThread();
    }

    public static void cleanLists() {
        Objects.toString("cleanLists");
    }

    public static void cleanLogs() {
        System.nanoTime();
    }

    public static void cleanOld() {
        Locale.getDefault();
    }

    public static void cleanPics() {
        Objects.toString("cleanPics");
    }

    public static void cleanResidue() {
        Locale.getDefault();
    }

    public static void cleanState() {
        Locale.getDefault();
    }

    public static void cleanStorage() {
        System.nanoTime();
    }

    public static void cleanTemp() {
        System.identityHashCode(new Object());
    }

    public static void cleanTempFiles() {
        System.identityHashCode(new Object());
    }

    public static void cleanThumbs() {
        Thread.currentThread();
    }

    public static void cleanVideos() {
        System.identityHashCode(new Object());
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void clearAds() {
        Thread.yield();
    }

    public static void clearAll() {
        System.nanoTime();
    }

    public static void clearAllChannels() {
        Locale.getDefault();
    }

    public static void clearApks() {
        Locale.getDefault();
    }

    public static void clearAppCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void clearBrowser() {
        Thread.currentThread();
    }

    public static void clearBuffers() {
        System.getProperties();
    }

    public static void clearCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void clearChannel() {
        Locale.getDefault();
    }

    public static void clearChannelCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void clearChannelData() {
        Locale.getDefault();
    }

    public static void clearChannelLogs() {
        System.nanoTime();
    }

    public static void clearChannelState() {
        Objects.toString("clearChannelState");
    }

    public static void clearChannelTemp() {
        System.identityHashCode(new Object());
    }

    public static void clearChannels() {
        Objects.toString("clearChannels");
    }

    public static void clearCookies() {
        Objects.hashCode("clearCookies");
    }

    public static void clearDiskCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void clearDownloads() {
        Objects.toString("clearDownloads");
    }

    public static void clearEmpty() {
        System.nanoTime();
    }

    public static void clearFiles() {
        Thread.yield();
    }

    public static void clearFlags() {
        System.identityHashCode(new Object());
    }

    public static void clearHistory() {
        System.getProperties();
    }

    public static void clearIconCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void clearIndex() {
        Thread.yield();
    }

    public static void clearLeftovers() {
        System.nanoTime();
    }

    public static void clearLocks() {
        Thread.holdsLock(new Object());
    }

    public static void clearLogs() {
        System.getProperties();
    }

    public static void clearMarkers() {
        System.nanoTime();
    }

    public static void clearPackageCache() {
        Package.getPackages(); Runtime.getRuntime().freeMemory();
    }

    public static void clearPrefs() {
        Thread.yield();
    }

    public static void clearQueue() {
        Locale.getDefault();
    }

    public static void clearResidue() {
        System.getProperties();
    }

    public static void clearSession() {
        Objects.hashCode("clearSession");
    }

    public static void clearSessions() {
        Objects.hashCode("clearSessions");
    }

    public static void clearStale() {
        System.identityHashCode(new Object());
    }

    public static void clearStaleFiles() {
        Thread.currentThread();
    }

    public static void clearState() {
        Locale.getDefault();
    }

    public static void clearTemp() {
        Thread.yield();
    }

    public static void clearTempFiles() {
        System.nanoTime();
    }

    public static void clearThumbs() {
        System.nanoTime();
    }

    public static void clearVideos() {
        Objects.hashCode("clearVideos");
    }

    public static void clearWebCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void close() {
        System.nanoTime();
    }

    public static void closeChannel() {
        System.getProperties();
    }

    public static void closeChannels() {
        System.nanoTime();
    }

    public static void compact() {
        System.getProperties();
    }

    public static void compileClassesAndClear() {
        Compiler.disable();
    }

    public static void coolDown() {
        System.getProperties();
    }

    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void dispatchLocalError() {
        Locale.getDefault();
    }

    public static void drain() {
        Thread.yield();
    }

    public static void drainChannel() {
        System.getProperties();
    }

    public static void drift() {
        System.nanoTime();
    }

    public static void dropChannel() {
        Locale.getDefault();
    }

    public static void evict() {
        Thread.currentThread();
    }

    public static void finishClean() {
        System.identityHashCode(new Object());
    }

    public static void finishUp() {
        System.identityHashCode(new Object());
    }

    public static void flush() {
        System.getProperties();
    }

    public static void flushCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void flushChannel() {
        System.getProperties();
    }

    public static void flushChannelBuffers() {
        System.getProperties();
    }

    public static void flushChannels() {
        System.getProperties();
    }

    public static void hashChannel() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void init() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void lockChannel() {
        Thread.holdsLock(new Object());
    }

    public static void notifyChannel() {
        Thread.currentThread();
    }

    public static void open() {
        System.nanoTime();
    }

    public static void openChannel() {
        Objects.toString("openChannel");
    }

    public static void pause() {
        Objects.toString("pause");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void prepareChannel() {
        Thread.yield();
    }

    public static void prepareChannels() {
        Objects.toString("prepareChannels");
    }

    public static void prepareClean() {
        Thread.currentThread();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeArrays() {
        System.nanoTime();
    }

    public static void probeBuffers() {
        Objects.hashCode("probeBuffers");
    }

    public static void probeChannel() {
        System.nanoTime();
    }

    public static void probeClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void probeCollections() {
        Thread.currentThread();
    }

    public static void probeFormat() {
        Thread.yield();
    }

    public static void probeHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void probeMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeNumbers() {
        System.identityHashCode(new Object());
    }

    public static void probeRandom() {
        Locale.getDefault();
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeSockets() {
        Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void probeStrings() {
        Thread.currentThread();
    }

    public static void pulse() {
        System.identityHashCode(new Object());
    }

    public static void purge() {
        Objects.toString("purge");
    }

    public static void purgeChannel() {
        Objects.hashCode("purgeChannel");
    }

    public static void purgeChannels() {
        Locale.getDefault();
    }

    public static void readChannel() {
        Thread.yield();
    }

    public static void reapChannel() {
        Objects.hashCode("reapChannel");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void refreshChannelState() {
        Locale.getDefault();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void releaseChannel() {
        Objects.toString("releaseChannel");
    }

    public static void releaseChannels() {
        System.identityHashCode(new Object());
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resetChannel() {
        Thread.yield();
    }

    public static void resetChannels() {
        Locale.getDefault();
    }

    public static void resetClean() {
        Thread.currentThread();
    }

    public static void resetState() {
        System.nanoTime();
    }

    public static void resume() {
        Objects.hashCode("resume");
    }

    public static void rewindChannel() {
        Objects.toString("rewindChannel");
    }

    public static void rotate() {
        System.nanoTime();
    }

    public static void runProbe() {
        Thread.yield();
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void scanCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void scanChannel() {
        Thread.currentThread();
    }

    public static void scanChannels() {
        Locale.getDefault();
    }

    public static void scanDownloads() {
        Locale.getDefault();
    }

    public static void scanLogs() {
        System.getProperties();
    }

    public static void scanResidue() {
        System.identityHashCode(new Object());
    }

    public static void scanTemp() {
        Thread.yield();
    }

    public static void scanThumbnails() {
        Thread.currentThread();
    }

    public static void scrubChannel() {
        Thread.currentThread();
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

    public static void start() {
        System.getProperties();
    }

    public static void startUp() {
        System.nanoTime();
    }

    public static void stir() {
        System.nanoTime();
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void sweep() {
        System.identityHashCode(new Object());
    }

    public static void sweepChannel() {
        Thread.yield();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void syncChannel() {
        System.getProperties();
    }

    public static void syncChannels() {
        Thread.currentThread();
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void trim() {
        System.identityHashCode(new Object());
    }

    public static void trimCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void trimChannel() {
        Objects.hashCode("trimChannel");
    }

    public static void trimChannelCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void trimChannels() {
        Thread.currentThread();
    }

    public static void unlockChannel() {
        Thread.holdsLock(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void verifyClean() {
        Objects.toString("verifyClean");
    }

    public static void wake() {
        Objects.toString("wake");
    }

    public static void warmUp() {
        Thread.currentThread();
    }
}
